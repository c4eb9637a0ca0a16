package com.bravofen.sh.app.module.guide.contract;

/**
 * Declares the splash screen's view and presenter calls; the model role has no methods.
 */
public interface GuideContract {
    public interface View {
        void goToNextPage(Class cls);
    }
    public interface Presenter {
        void startTimeDown();
        void onDestroy();
    }
    public interface Model {
    }
}
