/*
 * Superclass of the Firebase models. Subclasses such as BannerModel write these protected fields
 * directly when built from a Realm object.
 */
package melnovik.gertee.model;

/**
 * The id and timestamps that every Firebase entry carries. The timestamps are epoch milliseconds,
 * boxed so that an entry without one keeps null.
 */
public class BaseModel {
    protected String id;
    protected Long _createdAt;
    protected Long _updatedAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The underscore names map to "_createdAt" and "_updatedAt" under Firebase's getter naming.
     */
    public Long get_createdAt() {
        return _createdAt;
    }

    public void set_createdAt(Long _createdAt) {
        this._createdAt = _createdAt;
    }

    public Long get_updatedAt() {
        return _updatedAt;
    }

    public void set_updatedAt(Long _updatedAt) {
        this._updatedAt = _updatedAt;
    }
}
