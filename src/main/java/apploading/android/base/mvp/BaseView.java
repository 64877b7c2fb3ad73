package apploading.android.base.mvp;

/**
 * Screen side of a presenter: each screen wires its presenter and shows or hides its progress.
 */
public interface BaseView {
    void initPresenter();

    void showProgressBar();

    void hideProgressBar();
}
