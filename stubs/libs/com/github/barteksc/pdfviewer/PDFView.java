// Stand-in for AndroidPdfViewer's PDFView (small replacement): does not render; it takes the file
// given by fromFile(..).load(), keeps it (getFile()) and shows its name and size as text.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class PDFView extends FrameLayout {
    private final TextView label;
    private File file;

    public PDFView(Context context) { this(context, null); }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) { return new Configurator(file); }

    /** The file last loaded, or null. */
    public File getFile() { return file; }

    public class Configurator {
        private final File source;

        Configurator(File source) { this.source = source; }

        public void load() {
            file = source;
            label.setText(source == null ? "" : source.exists()
                    ? "PDF: " + source.getName() + " (" + (source.length() + 1023) / 1024 + " KB)"
                    : "文件不存在: " + source.getName());
        }
    }
}
