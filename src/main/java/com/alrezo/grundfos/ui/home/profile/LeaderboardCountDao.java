/*
 * Room DAO for the cached leaderboard score: insert adds a row and deleteAll empties the table;
 * there is no read.
 */
package com.alrezo.grundfos.ui.home.profile;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

/**
 * DAO for the cached leaderboard score.
 */
@Dao
public interface LeaderboardCountDao {

    @Insert
    void insertLeaderboardCountRespo(LeaderboardCountRespo response);

    @Query("DELETE FROM LeaderboardCountRespo")
    void deleteAll();
}
