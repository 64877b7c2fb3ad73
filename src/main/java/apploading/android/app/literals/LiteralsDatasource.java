package apploading.android.app.literals;

import apploading.android.app.store.Datastore;
import apploading.domain.Literals;

import javax.inject.Inject;

/**
 * Texts of the screens, kept in the datastore.
 */
public class LiteralsDatasource {

    private Datastore datastore;

    @Inject
    public LiteralsDatasource(Datastore datastore) {
        this.datastore = datastore;
    }

    /**
     * Before any texts are stored, every text reads null.
     */
    public Literals load() {
        Literals literals = datastore.literals().get();
        return literals != null ? literals : new Literals();
    }

    public void save(Literals literals) {
        datastore.literals().put(literals);
    }
}
