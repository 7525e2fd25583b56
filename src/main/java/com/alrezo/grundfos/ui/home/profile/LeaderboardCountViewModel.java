/*
 * ViewModel that owns a LeaderboardCountRepository and passes score responses to it. Writes return
 * at once while the AsyncTask runs, and no read is offered.
 */
package com.alrezo.grundfos.ui.home.profile;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

/**
 * Stores the leaderboard score fetched by HomeActivity.
 */
public class LeaderboardCountViewModel extends AndroidViewModel {

    private LeaderboardCountRepository leaderboardCountRepository;

    public LeaderboardCountViewModel(@NonNull Application application) {
        super(application);
        leaderboardCountRepository = new LeaderboardCountRepository(application);
    }

    public void insertResponse(LeaderboardCountRespo response) {
        leaderboardCountRepository.insertResponse(response);
    }
}
