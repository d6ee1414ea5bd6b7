package app.data.dao;

/**
 * Marker type for the item table's data access object; it declares no operations.
 */
public interface ItemDao {
}
