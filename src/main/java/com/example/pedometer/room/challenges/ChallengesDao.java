/*
 * Room DAO for challenge records: inserts one ChallengesModel, reads all of them, or reads a
 * single one.
 */
package com.example.pedometer.room.challenges;

import com.example.pedometer.models.ChallengesModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ChallengesDao {

    void insert(@NotNull ChallengesModel challengesModel);

    @NotNull
    List<ChallengesModel> getChallenges();

    @NotNull
    ChallengesModel getChallengesWithTime();
}
