/*
 * Defines the three roles of the personal info screen. The View exposes the edited values as
 * strings and displays titles, avatars, gender, birthday and the full profile. The Presenter takes
 * the user's actions, activity results and the results of fetching profile data or uploading an
 * avatar. The Model runs the upload, update and fetch requests.
 */
package com.bravofen.sh.app.module.personal_info.contract;

import android.content.Intent;

import com.bravofen.sh.app.module.home.bean.MineBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;

public interface PersonalInfoContract {
    interface View {
        // 设置标题
        void showTitle(String title);

        // 显示头像
        void handleAvatar(String avatarUrl);

        // 获取昵称
        String getNickName();

        // 获取性别
        String getGender();

        // 获取生日
        String getBirthday();

        // 获取电话
        String getPhone();

        // 展示性别
        void showGender(String gender);

        // 展示生日
        void showBirthday(String birthday);

        // 显示用户信息
        void handleValue(MineBean mineBean);
    }

    /**
     * responseUploadAvatar receives both the result and the avatar URL, so the presenter can check
     * the outcome before showing the image.
     */
    interface Presenter {
        // 获取个人信息
        void getPersonalInfo();

        // 接收获取到的个人信息
        void responseGetPersonalInfo(MineBean mineBean);

        // 显示头像选择弹窗
        void showPictureAction();

        // 显示性别选择弹窗
        void showGenderPicker();

        // 显示生日选择弹窗
        void showBirthdayPicker();

        // 获取图片选择器的数据
        void onActivityResult(int requestCode, int resultCode, Intent data);

        // 保存用户信息
        void savePersonalInfo();

        // 接收上传的头像
        void responseUploadAvatar(ResultBean resultBean, String avatarUrl);
    }

    /**
     * execUpdatePersonalInfo takes the four values the View's getters return, all as strings, with
     * sex as its display text.
     */
    interface Model {
        // 上传图片
        void execUploadFile(String filePath);

        // 更新用户信息
        void execUpdatePersonalInfo(String nickName, String sex, String birthDay, String phone);

        // 获取用户信息
        void execGetPersonalInfo();
    }
}
