package norrira.com.cn.deling.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 开门记录数据库（greenDAO）：建表并持有唯一的 DaoSession
 */
public class GreenDaoManager {
    private static final String DB_NAME = "deling_open_door.db";
    private static final int DB_VERSION = 1;
    private static GreenDaoManager instance;
    private final DaoSession daoSession;

    private GreenDaoManager(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                OpenDoorLogTableDao.createTable(new StandardDatabase(db), true);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                OpenDoorLogTableDao.dropTable(new StandardDatabase(db), true);
                onCreate(db);
            }
        };
        Database db = new StandardDatabase(helper.getWritableDatabase());
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(OpenDoorLogTableDao.class, new DaoConfig(db, OpenDoorLogTableDao.class));
        daoSession = new DaoSession(db, IdentityScopeType.Session, configs);
    }

    public static synchronized GreenDaoManager getInstance(Context context) {
        if (instance == null) {
            instance = new GreenDaoManager(context);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
