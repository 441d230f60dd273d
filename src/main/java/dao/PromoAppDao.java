package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import model.PromoApp;

/**
 * The cached promos: read and counted per list type ("hot", "exit", ...), removed per app.
 */
@Dao
public abstract class PromoAppDao {

    @Query("SELECT * FROM PromoApp WHERE type = :type")
    public abstract List<PromoApp> getApps(String type);

    @Query("SELECT COUNT(*) FROM PromoApp WHERE type = :type")
    public abstract int getCount(String type);

    @Query("DELETE FROM PromoApp WHERE packageName = :packageName")
    public abstract void delete(String packageName);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(PromoApp promoApp);
}
