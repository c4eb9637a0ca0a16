/*
 * Base for models: holds the owning presenter in p and exposes a contract.
 */
package com.bravofen.sh.app.module.mvp.base;

public abstract class BaseMode<P extends BasePresenter, CONTRACT>
{
    public P p;

    /**
     * 持有Presenter
     */
    public BaseMode(P p)
    {
        this.p = p;
    }

    public abstract CONTRACT getContract();
}
