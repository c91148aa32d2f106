/*
 * Builds, for one database connection, a session that owns one DAO for each of thirteen entity
 * types and manages their identity scopes together. The constructor clones each DAO's
 * configuration from the supplied map and gives each clone its own identity scope of the requested
 * type. It then builds each DAO on its clone and registers it under its entity class, so the base
 * session's generic methods can find it. clear() empties all thirteen scopes at once, and the
 * getters hand out the same DAO instances for the life of the session.
 */
package hc.acommon.db;

import hc.acommon.bean.AppInfo;
import hc.acommon.bean.DeviceInfo;
import hc.acommon.bean.RuleFileInfo;
import hc.acommon.bean.RuleInfo;
import hc.acommon.bean.ServerInfo;
import hc.gangjin.bean.GangJinGJInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.jingzai.bean.JZDeviceInfo;
import hc.jingzai.bean.JZPileInfo;
import hc.jingzai.bean.JZServerInfo;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.bean.LaBaServerInfo;
import hc.louban.bean.LouBanGJInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding one DAO per entity, each with its own identity scope.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * These are this session's own copies of the configurations, and they hold the identity
     * scopes. They are kept as fields so that clear() can reach those scopes after construction.
     */
    private final DaoConfig appInfoDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig ruleFileInfoDaoConfig;
    private final DaoConfig ruleInfoDaoConfig;
    private final DaoConfig serverInfoDaoConfig;
    private final DaoConfig gangJinGJInfoDaoConfig;
    private final DaoConfig huiTanGJInfoDaoConfig;
    private final DaoConfig jZDeviceInfoDaoConfig;
    private final DaoConfig jZPileInfoDaoConfig;
    private final DaoConfig jZServerInfoDaoConfig;
    private final DaoConfig laBaGJInfoDaoConfig;
    private final DaoConfig laBaServerInfoDaoConfig;
    private final DaoConfig louBanGJInfoDaoConfig;

    /**
     * Each DAO is created once in the constructor and shared by every caller of the matching
     * getter.
     */
    private final AppInfoDao appInfoDao;
    private final DeviceInfoDao deviceInfoDao;
    private final RuleFileInfoDao ruleFileInfoDao;
    private final RuleInfoDao ruleInfoDao;
    private final ServerInfoDao serverInfoDao;
    private final GangJinGJInfoDao gangJinGJInfoDao;
    private final HuiTanGJInfoDao huiTanGJInfoDao;
    private final JZDeviceInfoDao jZDeviceInfoDao;
    private final JZPileInfoDao jZPileInfoDao;
    private final JZServerInfoDao jZServerInfoDao;
    private final LaBaGJInfoDao laBaGJInfoDao;
    private final LaBaServerInfoDao laBaServerInfoDao;
    private final LouBanGJInfoDao louBanGJInfoDao;

    /**
     * Precondition: daoConfigMap must hold an entry for each of the thirteen DAO classes; for a
     * missing one, get returns null and the clone call throws NullPointerException. The type
     * argument applies to every DAO: with IdentityScopeType.None no entities are cached, and with
     * Session each DAO caches loaded entities by key.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up here local to this session, so the map's
        // configurations can seed other sessions without sharing cached entities.
        appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
        // The scope must exist before the DAO is built below, because greenDAO's AbstractDao takes
        // the identity scope from its config when it is constructed.
        appInfoDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        ruleFileInfoDaoConfig = daoConfigMap.get(RuleFileInfoDao.class).clone();
        ruleFileInfoDaoConfig.initIdentityScope(type);

        ruleInfoDaoConfig = daoConfigMap.get(RuleInfoDao.class).clone();
        ruleInfoDaoConfig.initIdentityScope(type);

        serverInfoDaoConfig = daoConfigMap.get(ServerInfoDao.class).clone();
        serverInfoDaoConfig.initIdentityScope(type);

        gangJinGJInfoDaoConfig = daoConfigMap.get(GangJinGJInfoDao.class).clone();
        gangJinGJInfoDaoConfig.initIdentityScope(type);

        huiTanGJInfoDaoConfig = daoConfigMap.get(HuiTanGJInfoDao.class).clone();
        huiTanGJInfoDaoConfig.initIdentityScope(type);

        jZDeviceInfoDaoConfig = daoConfigMap.get(JZDeviceInfoDao.class).clone();
        jZDeviceInfoDaoConfig.initIdentityScope(type);

        jZPileInfoDaoConfig = daoConfigMap.get(JZPileInfoDao.class).clone();
        jZPileInfoDaoConfig.initIdentityScope(type);

        jZServerInfoDaoConfig = daoConfigMap.get(JZServerInfoDao.class).clone();
        jZServerInfoDaoConfig.initIdentityScope(type);

        laBaGJInfoDaoConfig = daoConfigMap.get(LaBaGJInfoDao.class).clone();
        laBaGJInfoDaoConfig.initIdentityScope(type);

        laBaServerInfoDaoConfig = daoConfigMap.get(LaBaServerInfoDao.class).clone();
        laBaServerInfoDaoConfig.initIdentityScope(type);

        louBanGJInfoDaoConfig = daoConfigMap.get(LouBanGJInfoDao.class).clone();
        louBanGJInfoDaoConfig.initIdentityScope(type);

        // Each DAO is built on the scoped clone made above, not on the map's original, so it uses
        // this session's identity scope.
        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        ruleFileInfoDao = new RuleFileInfoDao(ruleFileInfoDaoConfig, this);
        ruleInfoDao = new RuleInfoDao(ruleInfoDaoConfig, this);
        serverInfoDao = new ServerInfoDao(serverInfoDaoConfig, this);
        gangJinGJInfoDao = new GangJinGJInfoDao(gangJinGJInfoDaoConfig, this);
        huiTanGJInfoDao = new HuiTanGJInfoDao(huiTanGJInfoDaoConfig, this);
        jZDeviceInfoDao = new JZDeviceInfoDao(jZDeviceInfoDaoConfig, this);
        jZPileInfoDao = new JZPileInfoDao(jZPileInfoDaoConfig, this);
        jZServerInfoDao = new JZServerInfoDao(jZServerInfoDaoConfig, this);
        laBaGJInfoDao = new LaBaGJInfoDao(laBaGJInfoDaoConfig, this);
        laBaServerInfoDao = new LaBaServerInfoDao(laBaServerInfoDaoConfig, this);
        louBanGJInfoDao = new LouBanGJInfoDao(louBanGJInfoDaoConfig, this);

        // registerDao links an entity class to its DAO, so the base class's generic calls such as
        // insert(entity) or load(Class, key) are routed to the right DAO. An entity class not
        // registered here cannot be handled through those calls.
        registerDao(AppInfo.class, appInfoDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(RuleFileInfo.class, ruleFileInfoDao);
        registerDao(RuleInfo.class, ruleInfoDao);
        registerDao(ServerInfo.class, serverInfoDao);
        registerDao(GangJinGJInfo.class, gangJinGJInfoDao);
        registerDao(HuiTanGJInfo.class, huiTanGJInfoDao);
        registerDao(JZDeviceInfo.class, jZDeviceInfoDao);
        registerDao(JZPileInfo.class, jZPileInfoDao);
        registerDao(JZServerInfo.class, jZServerInfoDao);
        registerDao(LaBaGJInfo.class, laBaGJInfoDao);
        registerDao(LaBaServerInfo.class, laBaServerInfoDao);
        registerDao(LouBanGJInfo.class, louBanGJInfoDao);
    }
    
    /**
     * Empties the identity scope of every DAO in this session, so later loads build objects from
     * the database rows instead of returning cached instances. Nothing in the database is written
     * or deleted.
     */
    public void clear() {
        appInfoDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        ruleFileInfoDaoConfig.clearIdentityScope();
        ruleInfoDaoConfig.clearIdentityScope();
        serverInfoDaoConfig.clearIdentityScope();
        gangJinGJInfoDaoConfig.clearIdentityScope();
        huiTanGJInfoDaoConfig.clearIdentityScope();
        jZDeviceInfoDaoConfig.clearIdentityScope();
        jZPileInfoDaoConfig.clearIdentityScope();
        jZServerInfoDaoConfig.clearIdentityScope();
        laBaGJInfoDaoConfig.clearIdentityScope();
        laBaServerInfoDaoConfig.clearIdentityScope();
        louBanGJInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Repeated calls return the same instance built in the constructor, and so share its identity
     * scope.
     */
    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public RuleFileInfoDao getRuleFileInfoDao() {
        return ruleFileInfoDao;
    }

    public RuleInfoDao getRuleInfoDao() {
        return ruleInfoDao;
    }

    public ServerInfoDao getServerInfoDao() {
        return serverInfoDao;
    }

    public GangJinGJInfoDao getGangJinGJInfoDao() {
        return gangJinGJInfoDao;
    }

    public HuiTanGJInfoDao getHuiTanGJInfoDao() {
        return huiTanGJInfoDao;
    }

    public JZDeviceInfoDao getJZDeviceInfoDao() {
        return jZDeviceInfoDao;
    }

    public JZPileInfoDao getJZPileInfoDao() {
        return jZPileInfoDao;
    }

    public JZServerInfoDao getJZServerInfoDao() {
        return jZServerInfoDao;
    }

    public LaBaGJInfoDao getLaBaGJInfoDao() {
        return laBaGJInfoDao;
    }

    public LaBaServerInfoDao getLaBaServerInfoDao() {
        return laBaServerInfoDao;
    }

    public LouBanGJInfoDao getLouBanGJInfoDao() {
        return louBanGJInfoDao;
    }

}
