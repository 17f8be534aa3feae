/*
 * Builds a greenDAO session that owns the one DAO for the door-open log table. The constructor
 * clones that DAO's shared config, gives the clone its own identity scope of the requested type,
 * and registers the DAO for OpenDoorLogTable entities.
 */
package norrira.com.cn.deling.db;

import norrira.com.cn.deling.db.bean.OpenDoorLogTable;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig openDoorLogTableDaoConfig;

    private final OpenDoorLogTableDao openDoorLogTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from the config held in
        // daoConfigMap.
        openDoorLogTableDaoConfig = daoConfigMap.get(OpenDoorLogTableDao.class).clone();
        openDoorLogTableDaoConfig.initIdentityScope(type);

        openDoorLogTableDao = new OpenDoorLogTableDao(openDoorLogTableDaoConfig, this);

        registerDao(OpenDoorLogTable.class, openDoorLogTableDao);
    }
    
    public void clear() {
        openDoorLogTableDaoConfig.clearIdentityScope();
    }

    public OpenDoorLogTableDao getOpenDoorLogTableDao() {
        return openDoorLogTableDao;
    }

}
