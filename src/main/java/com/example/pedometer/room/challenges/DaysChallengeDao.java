/*
 * Declares Room access to challenge days and their junction records, looked up by a unique post
 * id, a challenge id, a day or a date string. Every method except updateDayProgress is a Kotlin
 * suspend function as seen from Java: it takes a Continuation and returns either its result or the
 * coroutine suspension marker, so Java callers must supply a continuation. Two reads,
 * getDataFromChallengeDataTable and getChallengesDataWithDays, return ChallengeDataWithDays lists
 * instead of ChallengeDaysModel.
 */
package com.example.pedometer.room.challenges;

import com.example.pedometer.models.ChallengeDataWithDays;
import com.example.pedometer.models.ChallengeDaysJunction;
import com.example.pedometer.models.ChallengeDaysModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DaysChallengeDao {

    @Nullable
    Object insert(@NotNull ChallengeDaysJunction challengeDaysJunction, @NotNull Continuation<? super Unit> continuation);

    /**
     * Takes the day as a String, whereas getChallengeDaysWithUniqueIdAndDay takes the day as an
     * int.
     */
    @Nullable
    Object getChallengeDaysByDay(@NotNull String day, @NotNull Continuation<? super ChallengeDaysModel> continuation);

    @Nullable
    Object insertChallengeDays(@NotNull ChallengeDaysModel challengesDataModel, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateChallengeDays(@NotNull ChallengeDaysModel challengesDataModel, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getChallengeDaysByDate(@NotNull String uniquePostId, @NotNull String date, @NotNull Continuation<? super ChallengeDaysModel> continuation);

    @Nullable
    Object getChallengeDaysList(@NotNull String uniquePostId, @NotNull Continuation<? super List<ChallengeDaysModel>> continuation);

    /**
     * Resolves to an Integer, which is boxed because a suspend result travels through the
     * continuation as an object.
     */
    @Nullable
    Object getChallengeDaysListSteps(@NotNull String uniquePostId, @NotNull String dateNumber, @NotNull Continuation<? super Integer> continuation);

    @Nullable
    Object getChallengeDaysListDates(@NotNull String uniquePostId, @NotNull Continuation<? super List<String>> continuation);

    @Nullable
    Object getChallengeDaysWithUniqueId(@NotNull String uniquePostId, @NotNull Continuation<? super ChallengeDaysModel> continuation);

    @Nullable
    Object getChallengeDaysWithUniqueIdAndDay(@NotNull String uniquePostId, int day, @NotNull Continuation<? super ChallengeDaysModel> continuation);

    @Nullable
    Object getChallengeDayWithId(@NotNull String uniquePostId, @NotNull String challengeId, @NotNull Continuation<? super ChallengeDaysModel> continuation);

    @Nullable
    Object getAllChallengeDays(@NotNull Continuation<? super List<ChallengeDaysModel>> continuation);

    @Nullable
    Object getAllChallengeDaysByUniqueId(@NotNull String uniqueId, @NotNull Continuation<? super List<ChallengeDaysModel>> continuation);

    @Nullable
    Object getDataFromChallengeDataTable(@NotNull String uniquePostId, @NotNull Continuation<? super List<ChallengeDataWithDays>> continuation);

    @Nullable
    Object getChallengesDataWithDays(@NotNull Continuation<? super List<ChallengeDataWithDays>> continuation);

    @Nullable
    Object deleteChallengeDaysWithId(@NotNull String challengeId, int day, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object deleteChallengeDays(@NotNull String challengeId, @NotNull Continuation<? super Unit> continuation);

    /**
     * Unlike the other methods, this one receives the unique post id as an int, not a String.
     */
    @Nullable
    Object deleteChallengeDaysJunction(int day, int uniquePostId, @NotNull Continuation<? super Unit> continuation);

    /**
     * The only method here without a continuation: it returns nothing and does its work on the
     * calling thread.
     */
    void updateDayProgress(int actualSteps, @NotNull String uniquePostID, @NotNull String challengeId);
}
