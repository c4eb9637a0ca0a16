/*
 * Lets a call go ahead only when a stored login flag is set, and otherwise opens the login screen.
 * One shared instance is built when the class loads and returned by aspectOf. joinPoint uses
 * getContext to find the Activity behind the call's target, reads the flag with it and, if logged
 * out, launches LoginActivity from it.
 */
package com.bravofen.sh.app.aop.aspect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.bravofen.sh.app.module.login.activity.LoginActivity;
import com.bravofen.sh.app.util.SPUtils;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 用户登录判断
 */

public class CheckLoginAspect {

    //切面单例
    public static CheckLoginAspect ajc$perSingletonInstance;
    /**
     * Set only when building the instance fails; aspectOf reports it as the cause.
     */
    public static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

    public static void ajc$postClinit() {
        ajc$perSingletonInstance = new CheckLoginAspect();
    }

    public static CheckLoginAspect aspectOf() {
        CheckLoginAspect aspect = ajc$perSingletonInstance;
        if (aspect == null) {
            throw new NoAspectBoundException("com.bravofen.sh.app.aop.aspect.CheckLoginAspect", ajc$initFailureCause);
        }
        return aspect;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void tokenCut() {

    }

    /**
     * Fragment targets give their host Activity, Activity targets give themselves, and anything
     * else gives null.
     */
    public Context getContext(ProceedingJoinPoint joinPoint) {
        if (joinPoint.getTarget() instanceof Fragment) {
            //获取到Fragment里面的上下文
            return ((Fragment) joinPoint.getTarget()).getActivity();
        }
        if (joinPoint.getTarget() instanceof Activity) {
            return (Activity) joinPoint.getTarget();
        }
        return null;
    }

    public void joinPoint(ProceedingJoinPoint joinPoint) {
        Log.e("joinPoint", "aspectj before");
        // A missing "isLogin" entry reads as false, which means logged out.
        boolean isLogin = (boolean) SPUtils.get(getContext(joinPoint), "isLogin", false);
        if (isLogin){
            try {
                // Exceptions from the wrapped call are printed and not rethrown, so the caller
                // returns normally.
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }else{
            getContext(joinPoint).startActivity(new Intent(getContext(joinPoint), LoginActivity.class));
        }
    }
}
