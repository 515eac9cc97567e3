/*
 * Implements ChallengesDatabase for Room. createOpenHelper builds the SQLite helper, whose
 * callback creates or drops the challenge table and, on open, keeps the database and starts change
 * tracking. The invalidation tracker watches that one table, and clearAllTables empties it inside
 * a transaction. challengeDao creates a single ChallengeDao_Impl on first use.
 * getRequiredTypeConverters tells Room which converters the DAO needs, so the instances added in
 * ChallengesDatabase.create can be matched against it.
 */
package com.tortevo.mobile.challenges2.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tortevo.mobile.challenges2.storage.dao.ChallengeDao;
import com.tortevo.mobile.challenges2.storage.dao.ChallengeDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The challenges database in the shape Room's processor gives it: the schema of the challenge
 * table, and the DAO built on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChallengesDatabase_Impl extends ChallengesDatabase {
  private volatile ChallengeDao _challengeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 here matches the @Database version. The two identity strings are compared with the
    // ones recorded in an existing file to detect a schema that no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns follow Challenge's properties in order, with externalDevices stored as
        // externalDevicesDetails, as its @ColumnInfo says. Non-null Kotlin types become NOT NULL,
        // booleans become INTEGER, and enums and converted objects become TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `challenge` (`id` INTEGER NOT NULL, `name` TEXT, `activityType` TEXT, `allowedWorkoutCategoriesScope` TEXT, `shortDescription` TEXT, `longDescription` TEXT, `longDescriptionHtmlStripped` TEXT, `rulesDescription` TEXT, `rulesDescriptionHtmlStripped` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `goal` REAL NOT NULL, `unit` TEXT, `recommendedGoalGranularity` TEXT, `dailyMaxCredit` REAL, `totalProgress` REAL NOT NULL, `totalParticipants` INTEGER NOT NULL, `totalGroupedRanks` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `hasPrize` INTEGER NOT NULL, `externalDevicesDetails` TEXT, `myStats` TEXT, `dynamicFields` TEXT, `widgetImageUrl` TEXT, `includeManualWorkouts` INTEGER NOT NULL, `includeFitnessMachineWorkouts` INTEGER NOT NULL, `includeHeartRateMonitorWorkouts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Dropping the table removes every stored challenge along with it.
        db.execSQL("DROP TABLE IF EXISTS `challenge`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeping the database and starting the tracker here makes both happen each time the file
        // is opened, before any query runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "challenges-1", "challenges-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No views or shadow tables are mapped. Only challenge is tracked, so observers of that table
    // are told when it is written.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "challenge");
  }

  @Override
  public void clearAllTables() {
    // The blocking delete must not run on the main thread. This throws there unless main-thread
    // queries are allowed.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `challenge`");
      setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. If the delete threw,
      // it is rolled back.
      endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(ChallengeDao.class, ChallengeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so both this set and the list below are empty.
    return new HashSet<>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public ChallengeDao challengeDao() {
    // The volatile field lets later calls return without locking. The second check inside the lock
    // stops two threads from each creating a DAO.
    if (_challengeDao != null) {
      return _challengeDao;
    }
    synchronized (this) {
      if (_challengeDao == null) {
        _challengeDao = new ChallengeDao_Impl(this);
      }
      return _challengeDao;
    }
  }
}
