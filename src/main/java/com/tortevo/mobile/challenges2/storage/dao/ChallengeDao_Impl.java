/*
 * Room data access for the challenge table, mapping each Challenge to one row and back. Writes go
 * through one insertion adapter that replaces any conflicting row, wrapped in a transaction per
 * call. The three reads each run a one-argument SELECT and then rebuild Challenge objects column
 * by column. Enums are stored as their constant names, booleans as 1 or 0, and the external
 * devices, user stats and dynamic fields as strings produced by three converters. The database
 * lends the converters on first use, and all reads and writes share them after that.
 */
package com.tortevo.mobile.challenges2.storage.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tortevo.mobile.challenges2.model.ActivityType;
import com.tortevo.mobile.challenges2.model.Challenge;
import com.tortevo.mobile.challenges2.model.DynamicField;
import com.tortevo.mobile.challenges2.model.ExternalDevice;
import com.tortevo.mobile.challenges2.model.GoalGranularity;
import com.tortevo.mobile.challenges2.model.UserStats;
import com.tortevo.mobile.challenges2.storage.converter.DynamicFieldsConverter;
import com.tortevo.mobile.challenges2.storage.converter.ExternalDevicesListConverter;
import com.tortevo.mobile.challenges2.storage.converter.UserStatsConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Suppresses unchecked and deprecation warnings for the whole class, so a warning raised by new
 * code in this class will not show either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChallengeDao_Impl implements ChallengeDao {
  // Database that owns every connection, transaction and type converter this DAO uses; the
  // insertion adapter and every query are bound to it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by save and saveAll, so both write paths share the
  // same SQL and the same binding order.
  private final EntityInsertionAdapter<Challenge> __insertionAdapterOfChallenge;

  // Left null until __externalDevicesListConverter() first asks the database for it; read the
  // field only through that accessor.
  private ExternalDevicesListConverter __externalDevicesListConverter;

  // Left null until __userStatsConverter() fetches it; reading the field directly before then
  // yields null.
  private UserStatsConverter __userStatsConverter;

  // Left null until __dynamicFieldsConverter() fetches it from the database on first use.
  private DynamicFieldsConverter __dynamicFieldsConverter;

  // Only builds the insertion adapter; the type converters are not resolved here, so the
  // constructor works even before any converter is needed.
  public ChallengeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter pairing the INSERT statement below with bind, which fills its placeholders
    // from one Challenge.
    this.__insertionAdapterOfChallenge = new EntityInsertionAdapter<Challenge>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with a key or unique constraint is deleted and
        // this one written in its place, so saving a changed Challenge updates it. There are 27
        // columns and 27 placeholders, and bind must fill index N with the value for the Nth
        // column listed here.
        return "INSERT OR REPLACE INTO `challenge` (`id`,`name`,`activityType`,`allowedWorkoutCategoriesScope`,`shortDescription`,`longDescription`,`longDescriptionHtmlStripped`,`rulesDescription`,`rulesDescriptionHtmlStripped`,`startTime`,`endTime`,`goal`,`unit`,`recommendedGoalGranularity`,`dailyMaxCredit`,`totalProgress`,`totalParticipants`,`totalGroupedRanks`,`finished`,`hasPrize`,`externalDevicesDetails`,`myStats`,`dynamicFields`,`widgetImageUrl`,`includeManualWorkouts`,`includeFitnessMachineWorkouts`,`includeHeartRateMonitorWorkouts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 in the order of the column list. Adding a column means
      // changing the SQL text, this method and the three readers together.
      @Override
      public void bind(SupportSQLiteStatement stmt, Challenge value) {
        // Primitive getters such as this one are bound with no null check, unlike the
        // reference-typed fields below.
        stmt.bindLong(1, value.getId());
        // Each nullable string goes through this pattern: a null getter result binds SQL NULL,
        // anything else binds the text.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getActivityType() == null) {
          stmt.bindNull(3);
        } else {
          // The enum is stored by its constant name through activityTypeToString; that method
          // throws for a constant it has no case for, which aborts the insert.
          stmt.bindString(3, activityTypeToString(value.getActivityType()));
        }
        if (value.getAllowedWorkoutCategoriesScope() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAllowedWorkoutCategoriesScope());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortDescription());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongDescription());
        }
        if (value.getLongDescriptionHtmlStripped() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLongDescriptionHtmlStripped());
        }
        if (value.getRulesDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRulesDescription());
        }
        if (value.getRulesDescriptionHtmlStripped() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRulesDescriptionHtmlStripped());
        }
        // Start and end times are stored as plain integers. The reads compare endTime against the
        // caller's value, so both must use the same unit and origin.
        stmt.bindLong(10, value.getStartTime());
        stmt.bindLong(11, value.getEndTime());
        // The goal is a primitive double and always binds a real value; dailyMaxCredit below is
        // the only numeric field that can be NULL.
        stmt.bindDouble(12, value.getGoal());
        if (value.getUnit() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUnit());
        }
        // Stored by name through goalGranularityToString, which accepts DAILY and WEEKLY only.
        if (value.getRecommendedGoalGranularity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, goalGranularityToString(value.getRecommendedGoalGranularity()));
        }
        // A boxed Double, so a missing daily cap is stored as NULL rather than 0.
        if (value.getDailyMaxCredit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getDailyMaxCredit());
        }
        stmt.bindDouble(16, value.getTotalProgress());
        stmt.bindLong(17, value.getTotalParticipants());
        stmt.bindLong(18, value.getTotalGroupedRanks());
        // Booleans become 1 for true and 0 for false; the readers treat any nonzero value as true.
        final int _tmp;
        _tmp = value.getFinished() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHasPrize() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        // Each of the three converted fields is turned into a string by its converter first, and a
        // null string from the converter is stored as NULL. Whether a null or empty list comes
        // back as null depends on the converter.
        final String _tmp_2 = __externalDevicesListConverter().toString(value.getExternalDevices());
        if (_tmp_2 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_2);
        }
        // A NULL here decides membership in getPastParticipatedChallenges, whose query keeps only
        // rows where myStats IS NOT NULL.
        final String _tmp_3 = __userStatsConverter().toString(value.getMyStats());
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_3);
        }
        // The dynamic fields list is stored as one string from DynamicFieldsConverter.
        final String _tmp_4 = __dynamicFieldsConverter().toString(value.getDynamicFields());
        if (_tmp_4 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_4);
        }
        if (value.getWidgetImageUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWidgetImageUrl());
        }
        // The three workout-source flags use the same 1 or 0 encoding as finished and hasPrize.
        final int _tmp_5;
        _tmp_5 = value.getIncludeManualWorkouts() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getIncludeFitnessMachineWorkouts() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getIncludeHeartRateMonitorWorkouts() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
      }
    };
  }

  // Writes one challenge in its own transaction; a row with a conflicting key is replaced, not
  // duplicated.
  @Override
  public void save(final Challenge challenge) {
    // Room's guard against running this blocking call from inside a suspending transaction; it is
    // called before any database work starts.
    __db.assertNotSuspendingTransaction();
    // The transaction brackets the insert, so the write either commits whole or not at all.
    __db.beginTransaction();
    try {
      // If bind or the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
      // the work back.
      __insertionAdapterOfChallenge.insert(challenge);
      // Marks the transaction for commit; the actual commit happens in endTransaction in the
      // finally block.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed whether the insert succeeded or threw.
      __db.endTransaction();
    }
  }

  // Writes a batch in one shared transaction, so either every element is saved or none is. An
  // empty list inserts nothing and just commits.
  @Override
  public void saveAll(final List<Challenge> challenges) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts the elements one by one with the same statement. Because of OR
      // REPLACE, when two elements share a key the later one in list order is the one left in the
      // table.
      __insertionAdapterOfChallenge.insert(challenges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every stored challenge whose endTime is strictly later than currentDate, in no
  // guaranteed order since the SQL has no ORDER BY.
  @Override
  public List<Challenge> getActiveChallenges(final long currentDate) {
    // The comparison is strict: with currentDate 1000, a row ending at 1001 is returned, one
    // ending at 1000 is not, and the < test in getPastParticipatedChallenges does not return it
    // either.
    final String _sql = "SELECT * FROM challenge WHERE endTime > ?";
    // Takes a pooled query object sized for one argument; it must be given back with release,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentDate);
    // The same guard as in save, called here before the query runs.
    __db.assertNotSuspendingTransaction();
    // The false argument asks Room not to copy the cursor into memory, and the null means the
    // query cannot be cancelled, so rows are read from the live cursor inside the try.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop instead of relying on SELECT *
      // order; a missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfAllowedWorkoutCategoriesScope = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWorkoutCategoriesScope");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
      final int _cursorIndexOfLongDescriptionHtmlStripped = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescriptionHtmlStripped");
      final int _cursorIndexOfRulesDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rulesDescription");
      final int _cursorIndexOfRulesDescriptionHtmlStripped = CursorUtil.getColumnIndexOrThrow(_cursor, "rulesDescriptionHtmlStripped");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfRecommendedGoalGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedGoalGranularity");
      final int _cursorIndexOfDailyMaxCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyMaxCredit");
      final int _cursorIndexOfTotalProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "totalProgress");
      final int _cursorIndexOfTotalParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "totalParticipants");
      final int _cursorIndexOfTotalGroupedRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "totalGroupedRanks");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfHasPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPrize");
      // The Challenge field named externalDevices is stored in the column externalDevicesDetails,
      // so this is the one lookup whose name differs from the property.
      final int _cursorIndexOfExternalDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "externalDevicesDetails");
      final int _cursorIndexOfMyStats = CursorUtil.getColumnIndexOrThrow(_cursor, "myStats");
      final int _cursorIndexOfDynamicFields = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicFields");
      final int _cursorIndexOfWidgetImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetImageUrl");
      final int _cursorIndexOfIncludeManualWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "includeManualWorkouts");
      final int _cursorIndexOfIncludeFitnessMachineWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "includeFitnessMachineWorkouts");
      final int _cursorIndexOfIncludeHeartRateMonitorWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "includeHeartRateMonitorWorkouts");
      // getCount sizes the list to the number of matching rows, so adding rows does not grow the
      // array. No rows gives an empty list, never null.
      final List<Challenge> _result = new ArrayList<Challenge>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each matching
      // row is visited exactly once.
      while(_cursor.moveToNext()) {
        final Challenge _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final ActivityType _tmpActivityType;
        final String _tmp;
        // No isNull check here: the string goes straight to activityTypeFromString, whose null
        // branch returns null. A stored name it does not know throws and ends the whole query.
        _tmp = _cursor.getString(_cursorIndexOfActivityType);
        _tmpActivityType = activityTypeFromString(_tmp);
        final String _tmpAllowedWorkoutCategoriesScope;
        if (_cursor.isNull(_cursorIndexOfAllowedWorkoutCategoriesScope)) {
          _tmpAllowedWorkoutCategoriesScope = null;
        } else {
          _tmpAllowedWorkoutCategoriesScope = _cursor.getString(_cursorIndexOfAllowedWorkoutCategoriesScope);
        }
        final String _tmpShortDescription;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShortDescription = null;
        } else {
          _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpLongDescription;
        if (_cursor.isNull(_cursorIndexOfLongDescription)) {
          _tmpLongDescription = null;
        } else {
          _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
        }
        final String _tmpLongDescriptionHtmlStripped;
        if (_cursor.isNull(_cursorIndexOfLongDescriptionHtmlStripped)) {
          _tmpLongDescriptionHtmlStripped = null;
        } else {
          _tmpLongDescriptionHtmlStripped = _cursor.getString(_cursorIndexOfLongDescriptionHtmlStripped);
        }
        final String _tmpRulesDescription;
        if (_cursor.isNull(_cursorIndexOfRulesDescription)) {
          _tmpRulesDescription = null;
        } else {
          _tmpRulesDescription = _cursor.getString(_cursorIndexOfRulesDescription);
        }
        final String _tmpRulesDescriptionHtmlStripped;
        if (_cursor.isNull(_cursorIndexOfRulesDescriptionHtmlStripped)) {
          _tmpRulesDescriptionHtmlStripped = null;
        } else {
          _tmpRulesDescriptionHtmlStripped = _cursor.getString(_cursorIndexOfRulesDescriptionHtmlStripped);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final double _tmpGoal;
        _tmpGoal = _cursor.getDouble(_cursorIndexOfGoal);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        // Read the same way as activityType; a value other than DAILY or WEEKLY makes
        // goalGranularityFromString throw.
        final GoalGranularity _tmpRecommendedGoalGranularity;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRecommendedGoalGranularity);
        _tmpRecommendedGoalGranularity = goalGranularityFromString(_tmp_1);
        // Only this numeric field checks isNull, so a NULL cap comes back as null instead of a
        // made-up number.
        final Double _tmpDailyMaxCredit;
        if (_cursor.isNull(_cursorIndexOfDailyMaxCredit)) {
          _tmpDailyMaxCredit = null;
        } else {
          _tmpDailyMaxCredit = _cursor.getDouble(_cursorIndexOfDailyMaxCredit);
        }
        final double _tmpTotalProgress;
        _tmpTotalProgress = _cursor.getDouble(_cursorIndexOfTotalProgress);
        final int _tmpTotalParticipants;
        _tmpTotalParticipants = _cursor.getInt(_cursorIndexOfTotalParticipants);
        final int _tmpTotalGroupedRanks;
        _tmpTotalGroupedRanks = _cursor.getInt(_cursorIndexOfTotalGroupedRanks);
        // Decoded with != 0, so a stored 1, or any other nonzero value such as 2, reads as true
        // and only 0 reads as false.
        final boolean _tmpFinished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp_2 != 0;
        final boolean _tmpHasPrize;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasPrize);
        _tmpHasPrize = _tmp_3 != 0;
        // A NULL column passes null into the converter, which decides what a missing list becomes.
        final List<ExternalDevice> _tmpExternalDevices;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExternalDevices)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfExternalDevices);
        }
        _tmpExternalDevices = __externalDevicesListConverter().fromString(_tmp_4);
        final UserStats _tmpMyStats;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMyStats)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMyStats);
        }
        // For rows returned by getPastParticipatedChallenges this string is never null because of
        // the query's filter; here it may be.
        _tmpMyStats = __userStatsConverter().fromString(_tmp_5);
        final List<DynamicField> _tmpDynamicFields;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDynamicFields)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfDynamicFields);
        }
        // Converter lookups happen once per row through the synchronized accessor, which fetches
        // from the database only on its first call.
        _tmpDynamicFields = __dynamicFieldsConverter().fromString(_tmp_6);
        final String _tmpWidgetImageUrl;
        if (_cursor.isNull(_cursorIndexOfWidgetImageUrl)) {
          _tmpWidgetImageUrl = null;
        } else {
          _tmpWidgetImageUrl = _cursor.getString(_cursorIndexOfWidgetImageUrl);
        }
        // The three include flags are decoded with the same nonzero rule as finished and hasPrize.
        final boolean _tmpIncludeManualWorkouts;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeManualWorkouts);
        _tmpIncludeManualWorkouts = _tmp_7 != 0;
        final boolean _tmpIncludeFitnessMachineWorkouts;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIncludeFitnessMachineWorkouts);
        _tmpIncludeFitnessMachineWorkouts = _tmp_8 != 0;
        final boolean _tmpIncludeHeartRateMonitorWorkouts;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIncludeHeartRateMonitorWorkouts);
        _tmpIncludeHeartRateMonitorWorkouts = _tmp_9 != 0;
        // Arguments follow the Challenge constructor's parameter order, which mirrors the INSERT
        // column order; reordering that constructor means changing all three readers.
        _item = new Challenge(_tmpId,_tmpName,_tmpActivityType,_tmpAllowedWorkoutCategoriesScope,_tmpShortDescription,_tmpLongDescription,_tmpLongDescriptionHtmlStripped,_tmpRulesDescription,_tmpRulesDescriptionHtmlStripped,_tmpStartTime,_tmpEndTime,_tmpGoal,_tmpUnit,_tmpRecommendedGoalGranularity,_tmpDailyMaxCredit,_tmpTotalProgress,_tmpTotalParticipants,_tmpTotalGroupedRanks,_tmpFinished,_tmpHasPrize,_tmpExternalDevices,_tmpMyStats,_tmpDynamicFields,_tmpWidgetImageUrl,_tmpIncludeManualWorkouts,_tmpIncludeFitnessMachineWorkouts,_tmpIncludeHeartRateMonitorWorkouts);
        _result.add(_item);
      }
      // The cursor and statement are released in the finally block after this return value is
      // computed.
      return _result;
    } finally {
      // Closing the cursor frees its database resources whether the loop finished or a conversion
      // threw.
      _cursor.close();
      // Returns the pooled query to Room's cache; it must not be used after this.
      _statement.release();
    }
  }

  // Returns challenges that ended strictly before currentDate and have stored stats, so challenges
  // ended without a stats value are left out.
  @Override
  public List<Challenge> getPastParticipatedChallenges(final long currentDate) {
    // Two filters: endTime must be below the argument, and the myStats column must not be NULL. A
    // row whose stats converter produced null never appears here, even after it ends.
    final String _sql = "SELECT * FROM challenge WHERE endTime < ? AND myStats IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentDate);
    __db.assertNotSuspendingTransaction();
    // Runs with the same no-copy, no-cancel options as getActiveChallenges; the row mapping below
    // is identical to that method's.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfAllowedWorkoutCategoriesScope = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWorkoutCategoriesScope");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
      final int _cursorIndexOfLongDescriptionHtmlStripped = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescriptionHtmlStripped");
      final int _cursorIndexOfRulesDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rulesDescription");
      final int _cursorIndexOfRulesDescriptionHtmlStripped = CursorUtil.getColumnIndexOrThrow(_cursor, "rulesDescriptionHtmlStripped");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfRecommendedGoalGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedGoalGranularity");
      final int _cursorIndexOfDailyMaxCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyMaxCredit");
      final int _cursorIndexOfTotalProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "totalProgress");
      final int _cursorIndexOfTotalParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "totalParticipants");
      final int _cursorIndexOfTotalGroupedRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "totalGroupedRanks");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfHasPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPrize");
      final int _cursorIndexOfExternalDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "externalDevicesDetails");
      final int _cursorIndexOfMyStats = CursorUtil.getColumnIndexOrThrow(_cursor, "myStats");
      final int _cursorIndexOfDynamicFields = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicFields");
      final int _cursorIndexOfWidgetImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetImageUrl");
      final int _cursorIndexOfIncludeManualWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "includeManualWorkouts");
      final int _cursorIndexOfIncludeFitnessMachineWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "includeFitnessMachineWorkouts");
      final int _cursorIndexOfIncludeHeartRateMonitorWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "includeHeartRateMonitorWorkouts");
      final List<Challenge> _result = new ArrayList<Challenge>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Challenge _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final ActivityType _tmpActivityType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfActivityType);
        _tmpActivityType = activityTypeFromString(_tmp);
        final String _tmpAllowedWorkoutCategoriesScope;
        if (_cursor.isNull(_cursorIndexOfAllowedWorkoutCategoriesScope)) {
          _tmpAllowedWorkoutCategoriesScope = null;
        } else {
          _tmpAllowedWorkoutCategoriesScope = _cursor.getString(_cursorIndexOfAllowedWorkoutCategoriesScope);
        }
        final String _tmpShortDescription;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShortDescription = null;
        } else {
          _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpLongDescription;
        if (_cursor.isNull(_cursorIndexOfLongDescription)) {
          _tmpLongDescription = null;
        } else {
          _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
        }
        final String _tmpLongDescriptionHtmlStripped;
        if (_cursor.isNull(_cursorIndexOfLongDescriptionHtmlStripped)) {
          _tmpLongDescriptionHtmlStripped = null;
        } else {
          _tmpLongDescriptionHtmlStripped = _cursor.getString(_cursorIndexOfLongDescriptionHtmlStripped);
        }
        final String _tmpRulesDescription;
        if (_cursor.isNull(_cursorIndexOfRulesDescription)) {
          _tmpRulesDescription = null;
        } else {
          _tmpRulesDescription = _cursor.getString(_cursorIndexOfRulesDescription);
        }
        final String _tmpRulesDescriptionHtmlStripped;
        if (_cursor.isNull(_cursorIndexOfRulesDescriptionHtmlStripped)) {
          _tmpRulesDescriptionHtmlStripped = null;
        } else {
          _tmpRulesDescriptionHtmlStripped = _cursor.getString(_cursorIndexOfRulesDescriptionHtmlStripped);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final double _tmpGoal;
        _tmpGoal = _cursor.getDouble(_cursorIndexOfGoal);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final GoalGranularity _tmpRecommendedGoalGranularity;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRecommendedGoalGranularity);
        _tmpRecommendedGoalGranularity = goalGranularityFromString(_tmp_1);
        final Double _tmpDailyMaxCredit;
        if (_cursor.isNull(_cursorIndexOfDailyMaxCredit)) {
          _tmpDailyMaxCredit = null;
        } else {
          _tmpDailyMaxCredit = _cursor.getDouble(_cursorIndexOfDailyMaxCredit);
        }
        final double _tmpTotalProgress;
        _tmpTotalProgress = _cursor.getDouble(_cursorIndexOfTotalProgress);
        final int _tmpTotalParticipants;
        _tmpTotalParticipants = _cursor.getInt(_cursorIndexOfTotalParticipants);
        final int _tmpTotalGroupedRanks;
        _tmpTotalGroupedRanks = _cursor.getInt(_cursorIndexOfTotalGroupedRanks);
        final boolean _tmpFinished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp_2 != 0;
        final boolean _tmpHasPrize;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasPrize);
        _tmpHasPrize = _tmp_3 != 0;
        final List<ExternalDevice> _tmpExternalDevices;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExternalDevices)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfExternalDevices);
        }
        // The same decoding as in getActiveChallenges: a NULL column hands null to the converter.
        _tmpExternalDevices = __externalDevicesListConverter().fromString(_tmp_4);
        final UserStats _tmpMyStats;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMyStats)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMyStats);
        }
        _tmpMyStats = __userStatsConverter().fromString(_tmp_5);
        final List<DynamicField> _tmpDynamicFields;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDynamicFields)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfDynamicFields);
        }
        _tmpDynamicFields = __dynamicFieldsConverter().fromString(_tmp_6);
        final String _tmpWidgetImageUrl;
        if (_cursor.isNull(_cursorIndexOfWidgetImageUrl)) {
          _tmpWidgetImageUrl = null;
        } else {
          _tmpWidgetImageUrl = _cursor.getString(_cursorIndexOfWidgetImageUrl);
        }
        final boolean _tmpIncludeManualWorkouts;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeManualWorkouts);
        _tmpIncludeManualWorkouts = _tmp_7 != 0;
        final boolean _tmpIncludeFitnessMachineWorkouts;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIncludeFitnessMachineWorkouts);
        _tmpIncludeFitnessMachineWorkouts = _tmp_8 != 0;
        final boolean _tmpIncludeHeartRateMonitorWorkouts;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIncludeHeartRateMonitorWorkouts);
        _tmpIncludeHeartRateMonitorWorkouts = _tmp_9 != 0;
        // The mapping is the same as in getActiveChallenges, so changes to the column set must be
        // made in both places.
        _item = new Challenge(_tmpId,_tmpName,_tmpActivityType,_tmpAllowedWorkoutCategoriesScope,_tmpShortDescription,_tmpLongDescription,_tmpLongDescriptionHtmlStripped,_tmpRulesDescription,_tmpRulesDescriptionHtmlStripped,_tmpStartTime,_tmpEndTime,_tmpGoal,_tmpUnit,_tmpRecommendedGoalGranularity,_tmpDailyMaxCredit,_tmpTotalProgress,_tmpTotalParticipants,_tmpTotalGroupedRanks,_tmpFinished,_tmpHasPrize,_tmpExternalDevices,_tmpMyStats,_tmpDynamicFields,_tmpWidgetImageUrl,_tmpIncludeManualWorkouts,_tmpIncludeFitnessMachineWorkouts,_tmpIncludeHeartRateMonitorWorkouts);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one challenge by id and returns null when no row matches.
  @Override
  public Challenge getChallenge(final long challengeId) {
    // If more than one row has this id, only the first the cursor returns is used.
    final String _sql = "SELECT * FROM challenge WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, challengeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfAllowedWorkoutCategoriesScope = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWorkoutCategoriesScope");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
      final int _cursorIndexOfLongDescriptionHtmlStripped = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescriptionHtmlStripped");
      final int _cursorIndexOfRulesDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rulesDescription");
      final int _cursorIndexOfRulesDescriptionHtmlStripped = CursorUtil.getColumnIndexOrThrow(_cursor, "rulesDescriptionHtmlStripped");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfRecommendedGoalGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedGoalGranularity");
      final int _cursorIndexOfDailyMaxCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyMaxCredit");
      final int _cursorIndexOfTotalProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "totalProgress");
      final int _cursorIndexOfTotalParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "totalParticipants");
      final int _cursorIndexOfTotalGroupedRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "totalGroupedRanks");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfHasPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPrize");
      final int _cursorIndexOfExternalDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "externalDevicesDetails");
      final int _cursorIndexOfMyStats = CursorUtil.getColumnIndexOrThrow(_cursor, "myStats");
      final int _cursorIndexOfDynamicFields = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicFields");
      final int _cursorIndexOfWidgetImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetImageUrl");
      final int _cursorIndexOfIncludeManualWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "includeManualWorkouts");
      final int _cursorIndexOfIncludeFitnessMachineWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "includeFitnessMachineWorkouts");
      final int _cursorIndexOfIncludeHeartRateMonitorWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "includeHeartRateMonitorWorkouts");
      final Challenge _result;
      // moveToFirst returns false on an empty result, which goes to the null branch instead of
      // reading columns.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final ActivityType _tmpActivityType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfActivityType);
        _tmpActivityType = activityTypeFromString(_tmp);
        final String _tmpAllowedWorkoutCategoriesScope;
        if (_cursor.isNull(_cursorIndexOfAllowedWorkoutCategoriesScope)) {
          _tmpAllowedWorkoutCategoriesScope = null;
        } else {
          _tmpAllowedWorkoutCategoriesScope = _cursor.getString(_cursorIndexOfAllowedWorkoutCategoriesScope);
        }
        final String _tmpShortDescription;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShortDescription = null;
        } else {
          _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpLongDescription;
        if (_cursor.isNull(_cursorIndexOfLongDescription)) {
          _tmpLongDescription = null;
        } else {
          _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
        }
        final String _tmpLongDescriptionHtmlStripped;
        if (_cursor.isNull(_cursorIndexOfLongDescriptionHtmlStripped)) {
          _tmpLongDescriptionHtmlStripped = null;
        } else {
          _tmpLongDescriptionHtmlStripped = _cursor.getString(_cursorIndexOfLongDescriptionHtmlStripped);
        }
        final String _tmpRulesDescription;
        if (_cursor.isNull(_cursorIndexOfRulesDescription)) {
          _tmpRulesDescription = null;
        } else {
          _tmpRulesDescription = _cursor.getString(_cursorIndexOfRulesDescription);
        }
        final String _tmpRulesDescriptionHtmlStripped;
        if (_cursor.isNull(_cursorIndexOfRulesDescriptionHtmlStripped)) {
          _tmpRulesDescriptionHtmlStripped = null;
        } else {
          _tmpRulesDescriptionHtmlStripped = _cursor.getString(_cursorIndexOfRulesDescriptionHtmlStripped);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final double _tmpGoal;
        _tmpGoal = _cursor.getDouble(_cursorIndexOfGoal);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final GoalGranularity _tmpRecommendedGoalGranularity;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRecommendedGoalGranularity);
        _tmpRecommendedGoalGranularity = goalGranularityFromString(_tmp_1);
        final Double _tmpDailyMaxCredit;
        if (_cursor.isNull(_cursorIndexOfDailyMaxCredit)) {
          _tmpDailyMaxCredit = null;
        } else {
          _tmpDailyMaxCredit = _cursor.getDouble(_cursorIndexOfDailyMaxCredit);
        }
        final double _tmpTotalProgress;
        _tmpTotalProgress = _cursor.getDouble(_cursorIndexOfTotalProgress);
        final int _tmpTotalParticipants;
        _tmpTotalParticipants = _cursor.getInt(_cursorIndexOfTotalParticipants);
        final int _tmpTotalGroupedRanks;
        _tmpTotalGroupedRanks = _cursor.getInt(_cursorIndexOfTotalGroupedRanks);
        final boolean _tmpFinished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp_2 != 0;
        final boolean _tmpHasPrize;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasPrize);
        _tmpHasPrize = _tmp_3 != 0;
        final List<ExternalDevice> _tmpExternalDevices;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExternalDevices)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfExternalDevices);
        }
        _tmpExternalDevices = __externalDevicesListConverter().fromString(_tmp_4);
        final UserStats _tmpMyStats;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMyStats)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMyStats);
        }
        _tmpMyStats = __userStatsConverter().fromString(_tmp_5);
        final List<DynamicField> _tmpDynamicFields;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDynamicFields)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfDynamicFields);
        }
        _tmpDynamicFields = __dynamicFieldsConverter().fromString(_tmp_6);
        final String _tmpWidgetImageUrl;
        if (_cursor.isNull(_cursorIndexOfWidgetImageUrl)) {
          _tmpWidgetImageUrl = null;
        } else {
          _tmpWidgetImageUrl = _cursor.getString(_cursorIndexOfWidgetImageUrl);
        }
        final boolean _tmpIncludeManualWorkouts;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeManualWorkouts);
        _tmpIncludeManualWorkouts = _tmp_7 != 0;
        final boolean _tmpIncludeFitnessMachineWorkouts;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIncludeFitnessMachineWorkouts);
        _tmpIncludeFitnessMachineWorkouts = _tmp_8 != 0;
        final boolean _tmpIncludeHeartRateMonitorWorkouts;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIncludeHeartRateMonitorWorkouts);
        _tmpIncludeHeartRateMonitorWorkouts = _tmp_9 != 0;
        // The row is decoded the same way as in the list queries, just once instead of in a loop.
        _result = new Challenge(_tmpId,_tmpName,_tmpActivityType,_tmpAllowedWorkoutCategoriesScope,_tmpShortDescription,_tmpLongDescription,_tmpLongDescriptionHtmlStripped,_tmpRulesDescription,_tmpRulesDescriptionHtmlStripped,_tmpStartTime,_tmpEndTime,_tmpGoal,_tmpUnit,_tmpRecommendedGoalGranularity,_tmpDailyMaxCredit,_tmpTotalProgress,_tmpTotalParticipants,_tmpTotalGroupedRanks,_tmpFinished,_tmpHasPrize,_tmpExternalDevices,_tmpMyStats,_tmpDynamicFields,_tmpWidgetImageUrl,_tmpIncludeManualWorkouts,_tmpIncludeFitnessMachineWorkouts,_tmpIncludeHeartRateMonitorWorkouts);
      } else {
        // No matching id gives null, not an exception, so callers must handle a missing challenge.
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed even when no row was found or a conversion threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Names the three converter classes this DAO gets through getTypeConverter, so Room can check
  // that the database was given all of them.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(ExternalDevicesListConverter.class, UserStatsConverter.class, DynamicFieldsConverter.class);
  }

  // Turns an ActivityType into the text stored in the column; null stays null, which save then
  // binds as NULL.
  private String activityTypeToString(final ActivityType _value) {
    if (_value == null) {
      return null;
    }
    // Each case returns the constant's own name, which must match activityTypeFromString exactly
    // for a value to read back the same.
    switch (_value) {
      case WALKING: return "WALKING";
      case RUNNING: return "RUNNING";
      case CYCLING: return "CYCLING";
      case SWIMMING: return "SWIMMING";
      case WORKOUTS: return "WORKOUTS";
      case SPRINT8: return "SPRINT8";
      case NA: return "NA";
      // A constant added to ActivityType without a case here reaches this throw, and a save of
      // such a challenge fails.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Turns the granularity into its stored name; it is the counterpart of
  // goalGranularityFromString, and the two must stay in step.
  private String goalGranularityToString(final GoalGranularity _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case DAILY: return "DAILY";
      case WEEKLY: return "WEEKLY";
      // Any constant other than DAILY or WEEKLY throws here, aborting the insert that needed it.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Synchronized lazy getter: the first call asks the database for the converter instance and
  // caches it, and later calls return the cached one.
  private synchronized ExternalDevicesListConverter __externalDevicesListConverter() {
    // The check and the store both happen under this object's lock, so concurrent first calls
    // fetch the converter only once.
    if (__externalDevicesListConverter == null) {
      __externalDevicesListConverter = __db.getTypeConverter(ExternalDevicesListConverter.class);
    }
    return __externalDevicesListConverter;
  }

  // Same lazy, synchronized fetch-and-cache as the external devices accessor, for the stats
  // converter.
  private synchronized UserStatsConverter __userStatsConverter() {
    if (__userStatsConverter == null) {
      __userStatsConverter = __db.getTypeConverter(UserStatsConverter.class);
    }
    return __userStatsConverter;
  }

  // Same lazy, synchronized pattern for the dynamic fields converter; all three accessors share
  // this object's lock.
  private synchronized DynamicFieldsConverter __dynamicFieldsConverter() {
    if (__dynamicFieldsConverter == null) {
      __dynamicFieldsConverter = __db.getTypeConverter(DynamicFieldsConverter.class);
    }
    return __dynamicFieldsConverter;
  }

  // Maps a stored name back to its ActivityType. Matching is exact and case-sensitive, so
  // "walking" in lowercase is rejected.
  private ActivityType activityTypeFromString(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "WALKING": return ActivityType.WALKING;
      case "RUNNING": return ActivityType.RUNNING;
      case "CYCLING": return ActivityType.CYCLING;
      case "SWIMMING": return ActivityType.SWIMMING;
      case "WORKOUTS": return ActivityType.WORKOUTS;
      case "SPRINT8": return ActivityType.SPRINT8;
      case "NA": return ActivityType.NA;
      // Any unknown stored name throws, which stops the query that was reading the row and returns
      // no partial list.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps a stored granularity name back to its enum; a null string gives null.
  private GoalGranularity goalGranularityFromString(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "DAILY": return GoalGranularity.DAILY;
      case "WEEKLY": return GoalGranularity.WEEKLY;
      // Any text other than the two exact names throws, ending the read that found it.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
