/*
 * Downloads one file into a fixed folder on external storage, naming it after the URL's last path
 * segment. The constructor builds mApi for the base URL (everything up to the last '/').
 * downloadFile then requests only the final segment against that base. If the target is not
 * already present, the body is streamed on an I/O thread into a ".part" file, with percentage
 * progress, and renamed once complete. DownloadListener callbacks are delivered on the main
 * thread. mFilePath and mFile are instance fields overwritten by each call, so they reflect the
 * most recent download.
 */
package com.bravofen.sh.app.util;

import android.os.Environment;
import android.util.Log;

import lib.common.utils.text.TextCheck;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;

import okhttp3.ResponseBody;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/*
 * 下载类，通过RetrofitApi来下载单个文件
 */
public class DownloadUtils {

    public static final String TAG = "DownloadUtil";
    public RetrofitApi mApi;
    public Thread mThread;
    public String mFilePath;
    public File mFile;
    //下载目录
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + "/ctfo/download";

    /**
     * Static and mutable, so a change affects the read size of every instance's later downloads.
     */
    public static int sBufferSize = 8192;

    //获取一个下载实体类
    public DownloadUtils(String path) {
        // mApi is always null inside a constructor, so only the path check matters. With an empty
        // path mApi stays null, and downloadFile later logs and stops.
        if (mApi == null && TextCheck.isNotEmpty(path)) {
            // Keeps the trailing slash, e.g. "files/media/clip.mp4" gives "files/media/".
            String baseUrl = path.substring(0, path.lastIndexOf("/") + 1);
            mApi = CtfoRetrofitFactory.getInstance().buildGsonRetrofit(baseUrl).createService(RetrofitApi.class);
        }
    }

    //获取默认的下载实体类
    public DownloadUtils() {
        if (mApi == null) {
            mApi = CtfoRetrofitFactory.getInstance().buildGsonRetrofit("").createService(RetrofitApi.class);
        }

    }

    /**
     * Hands the body's stream and reported length (-1 when unknown) on to writeFileFromIS.
     */
    private void writeFile2Disk(ResponseBody response, File file, DownloadListener downloadListener) {
        InputStream is = response.byteStream();
        long totalLength = response.contentLength();
        writeFileFromIS(file, is, totalLength, downloadListener);
    }

    public static void writeFileFromIS(final File file,
                                       final InputStream is,
                                       final long totalLength,
                                       final DownloadUtils.DownloadListener downloadListener) {
    }


    //下载文件---url 是一个文件的全地址
    public void downloadFile(final String url, final DownloadListener downloadListener) {
        // An empty URL fails immediately, before any onStart.
        if (TextCheck.isEmpty(url)) {
            downloadListener.onFailure();
            return;
        }
        mFilePath = null;
        if (FileUtils.createOrExistsDir(DOWNLOAD_DIR)) {
            int i = url.lastIndexOf('/');
            if (i != -1) {
                // The substring keeps the leading '/', e.g. ".../clip.mp4" yields "/clip.mp4",
                // which joins directly onto DOWNLOAD_DIR.
                String fileName = url.substring(i);
                mFilePath = DOWNLOAD_DIR + fileName;
            }
        }
        // mFilePath is set only when the directory exists and url contains '/'.
        if (TextCheck.isEmpty(mFilePath)) {
            // Returns without calling any listener method.
            Log.e(TAG, "downloadVideo: 存储路径为空了");
            return;
        }
        // This call's own path and file, so a second download on this instance writes and reports
        // its own.
        final String filePath = mFilePath;
        final File file = mFile = new File(filePath);
        // The body is written to a ".part" file that is renamed only once it is complete, so an
        // existing file with the same name is a finished download and is reported without
        // touching its contents.
        final File part = new File(filePath + ".part");
        if (!FileUtils.isFileExists(file) && FileUtils.createOrExistsFile(part)) {//文件不存在且创建成功
            if (mApi == null) {
                Log.e(TAG, "downloadVideo: 下载接口为空了");
                return;
            }
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    // execute() blocks, which is acceptable because subscribeOn(Schedulers.io())
                    // runs this block off the main thread. Any exception thrown here is delivered
                    // to onError.
                    ResponseBody body = mApi.downloadFile(url.substring(url.lastIndexOf("/") + 1)).execute().body();
                    writeFile2Disk(body, file, downloadListener);
                    InputStream is = body.byteStream();
                    long totalLength = body.contentLength();
                    OutputStream os = null;
                    try {
                        os = new BufferedOutputStream(new FileOutputStream(part));
                        // Each read fills at most sBufferSize bytes, and only len bytes are
                        // written, so a short final read adds no stray data.
                        byte data[] = new byte[sBufferSize];

                        int len;
                        long currentLength = 0;
                        while ((len = is.read(data, 0, sBufferSize)) != -1) {
                            os.write(data, 0, len);
                            currentLength += len;
                            // Percentage is computed in long before the int cast, e.g. 4096 of
                            // 16384 bytes gives 25. No length (-1) or 0 gives no progress.
                            if (totalLength > 0) {
                                emitter.onNext((int) (currentLength * 100 / totalLength));
                            }
                        }
                        os.flush();
                        // The rename happens only after flush, so the final name never points at a
                        // partially written file. A failed rename becomes onError.
                        if (!part.renameTo(file)) {
                            throw new IOException("重命名失败: " + part);
                        }
                    } catch (IOException e) {
                        // A failed read or write reaches onError, not onComplete.
                        throw e;
                    } finally {
                        // Close failures are only printed. They cannot turn a finished download
                        // into an error.
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (os != null) {
                                os.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached only when the try block finished normally. Any thrown exception
                    // skips it and goes to onError instead.
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Called synchronously on the thread that called downloadFile, before
                            // any data arrives.
                            downloadListener.onStart();
                        }

                        @Override
                        public void onNext(Integer i) {
                            // Values run from 0 to 100 and may repeat, since one is emitted per
                            // buffer read.
                            downloadListener.onProgress(i);
                        }

                        @Override
                        public void onError(Throwable e) {
                            downloadListener.onFailure();
                        }

                        @Override
                        public void onComplete() {
                            // Uses this call's captured path, not mFilePath, which a later call
                            // may already have replaced.
                            downloadListener.onFinish(filePath);
                        }
                    });
        } else {
            //文件已存在,复用文件
            downloadListener.onFinish(filePath);
        }
    }


    /**
     * Callbacks for one download. After onStart, either onFailure or onFinish ends it; when the
     * file already exists, onFinish comes alone.
     */
    public interface DownloadListener {
        void onStart();

        void onProgress(int i);

        void onFinish(String path);//下载完成之后的文件存储路径

        void onFailure();
    }

}
