package apploading.android.base.mvp;

/**
 * Holds the view of one screen. V is the view type and A the argument type of onLoad.
 */
public abstract class Presenter<V extends BaseView, A> {

    private V view;

    public void takeView(V view) {
        this.view = view;
    }

    /**
     * Only the view held now is dropped; onDroppingView runs after it is released.
     */
    public void dropView(V view) {
        if (this.view == view) {
            this.view = null;
            onDroppingView();
        }
    }

    public V getView() {
        return view;
    }

    public boolean hasView() {
        return view != null;
    }

    public abstract void onLoad(A arguments);

    public abstract void onDroppingView();
}
