/*
 * Caches group classes on the device in one SQLite table keyed by club and class id.
 * replaceForClubs swaps the rows of a set of clubs in one transaction.
 * getBookedClassesForClubAndTime reads back the booked classes of one club within a time window,
 * ordered by start, and parses each stored JSON into a GroupXClass. The booked column is computed
 * once, when a class is written.
 */
package com.tortevo.mobile.groupx.storage.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.groupx.model.GroupXClass

/**
 * The group classes kept on the device: each as the server's JSON, by club and id, with its start
 * and whether the member booked it (or is on its waiting list).
 */
class ClassesDao(context: Context, private val objectMapper: ObjectMapper) : SQLiteOpenHelper(context, "groupx.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The composite key lets the same class id exist under different clubs.
        db.execSQL("CREATE TABLE classes (club_uuid TEXT NOT NULL, id TEXT NOT NULL, start_time INTEGER NOT NULL, " +
            "booked INTEGER NOT NULL, json TEXT NOT NULL, PRIMARY KEY (club_uuid, id))")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** The kept classes of [clubUuids] give way to [classes]. */
    fun replaceForClubs(clubUuids: List<String>, classes: List<GroupXClass>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // Deleting first drops the classes that the server no longer lists for these clubs. If
            // an insert throws, the transaction is not marked successful, so these deletes are
            // rolled back too.
            clubUuids.forEach { db.delete(TABLE, "club_uuid = ?", arrayOf(it)) }
            // A class whose club is not in clubUuids is still stored, replacing any row with the
            // same club and id.
            classes.forEach { db.insertWithOnConflict(TABLE, null, values(it), SQLiteDatabase.CONFLICT_REPLACE) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Both bounds of the window are inclusive, and the rows come ordered by start_time.
     */
    fun getBookedClassesForClubAndTime(clubUuid: String, startTime: Long, endTime: Long): List<GroupXClass> =
        readableDatabase.query(TABLE, arrayOf("json"), "club_uuid = ? AND booked = 1 AND start_time BETWEEN ? AND ?",
            arrayOf(clubUuid, startTime.toString(), endTime.toString()), null, null, "start_time").use { cursor ->
            generateSequence { if (cursor.moveToNext()) objectMapper.readValue(cursor.getString(0), GroupXClass::class.java) else null }.toList()
        }

    private fun values(gxClass: GroupXClass) = ContentValues().apply {
        val attendee = gxClass.attendeeDetailsInfo
        put("club_uuid", gxClass.clubUuid)
        put("id", gxClass.id)
        put("start_time", gxClass.startTime)
        // Any one of the four flags marks the class as booked, so a class with only the
        // waiting-list flag of attendeeDetailsInfo set is still stored with 1 and returned as
        // booked.
        put("booked", gxClass.brief.isBooked || gxClass.brief.isWaitlisted || attendee?.isBooked == true || attendee?.isWaitlistBooked == true)
        // The whole object is stored, booking fields included, so a read gives back the class as
        // it was written.
        put("json", objectMapper.writeValueAsString(gxClass))
    }

    private companion object {
        const val TABLE = "classes"
    }
}
