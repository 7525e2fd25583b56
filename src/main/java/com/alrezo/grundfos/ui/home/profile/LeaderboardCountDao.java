package com.alrezo.grundfos.ui.home.profile;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

/**
 * DAO for the cached leaderboard score; the read returns the highest id, or null.
 */
@Dao
public interface LeaderboardCountDao {

    @Insert
    void insertLeaderboardCountRespo(LeaderboardCountRespo response);

    @Update
    void updateLeaderboardCountRespo(LeaderboardCountRespo response);

    @Query("DELETE FROM LeaderboardCountRespo")
    void deleteAll();

    @Query("select * from LeaderboardCountRespo order by id desc")
    LeaderboardCountRespo getLeaderboardCount();
}
