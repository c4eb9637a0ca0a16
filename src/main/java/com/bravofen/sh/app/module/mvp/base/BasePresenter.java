/*
 * Base for presenters: creates the model once in the constructor and holds the view only through a
 * weak reference, so getView returns null after unBindView or after the view is collected.
 */
package com.bravofen.sh.app.module.mvp.base;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<M extends BaseMode, V extends BaseView, CONTRACT>
{
    /**
     * Model 实例
     */
    public M m;

    /**
     * 弱引用，管理内存
     */
    public WeakReference<V> weakReference;

    public BasePresenter()
    {
        // getMode runs from this constructor, before any subclass field initializers.
        this.m = getMode();
    }

    /**
     * 返回泛型的Mode，这样不用每次都要给Mode赋值
     */
    public abstract M getMode();

    /**
     * 抽象方法返回泛型指定的类，方便内部直接调用和拓展方法
     */
    public abstract CONTRACT getContract();

    /**
     * view上绑定弱引用
     */
    public void bindView(V view)
    {
        weakReference = new WeakReference<>(view);
    }

    /**
     * 获取当前的view
     */
    public V getView()
    {
        return weakReference != null ? weakReference.get() : null;
    }

    /**
     * 取消view的绑定，释放内存
     */
    public void unBindView()
    {
        weakReference.clear();
        weakReference = null;
        //释放内存
        System.gc();
    }
}
