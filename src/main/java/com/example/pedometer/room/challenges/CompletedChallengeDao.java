/*
 * Room DAO for completed challenges: inserts one CompletedChallengeModel or reads every stored one
 * as a list.
 */
package com.example.pedometer.room.challenges;

import com.example.pedometer.models.CompletedChallengeModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CompletedChallengeDao {

    void insert(@NotNull CompletedChallengeModel completedChallengeModel);

    @NotNull
    List<CompletedChallengeModel> getAllCompletedChallenges();
}
