package com.example.pedometer.room.challenges;

import androidx.lifecycle.LiveData;

import com.example.pedometer.models.ChallengesDataModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Synchronous methods block the calling thread and must run off the main thread. LiveData and Flow
 * reads deliver asynchronously.
 */
public interface ChallengeDataDao {

    void insert(@NotNull ChallengesDataModel data);

    // Read as LiveData
    @NotNull
    LiveData getChallengesLiveData(@NotNull String id, @NotNull String status);

    // Read with start date
    long getChallengeProgressStartDate(@NotNull String id);

    /**
     * Matches an existing row by its primary key. A row that is not found is left unchanged.
     */
    void update(@NotNull ChallengesDataModel data);

    void updateProgress(int progress, @NotNull String id, @NotNull String status);

    /**
     * Overwrites the identifier as well: rows matching oldId take newId along with the new timing,
     * progress and status values.
     */
    void updateChallengeStatus(
            @NotNull String oldId,
            long currentTimeMillis,
            long startDate,
            int progress,
            boolean status,
            @NotNull String newId,
            int challengeDays,
            long difficulty
    );

    // Read with challenge unique id
    int getPreviousSteps(@NotNull String challengeID, @NotNull String status);

    /**
     * isActive is an int flag, 0 or 1, in addition to the id and status filters.
     */
    void deleteChallengeByUniqueIdAndStatus(@NotNull String id, @NotNull String status, int isActive );

    void deleteChallengesByUniqueId(@NotNull String id);

    void deleteChallengesByUniqueTimeStamp(long currentMillis);

    // Read by challenge unique id
    @NotNull
    ChallengesDataModel getChallengeDataByUniqueId(@NotNull String id);

    // Read all post by challenge unique id
    @NotNull
    List<ChallengesDataModel> getAllChallengeDataByUniqueId(@NotNull String id);

    // Read by status
    @NotNull
    List<ChallengesDataModel> getChallengeDataByStatus(@NotNull String status);

    // Read all post by time stamp
    @NotNull
    List<ChallengesDataModel> getAllChallengeByTimeStamp(long currentSystemMills);

    // Read by unique id and status
    @NotNull
    ChallengesDataModel getChallengeDataByUniqueIdAndStatus(@NotNull String id, @NotNull String status);

    /**
     * Same filter as the single-row lookup, but returns every match, which may be an empty list.
     */
    @NotNull
    List<ChallengesDataModel> getChallengeDataByUniqueIdAndStatusList(@NotNull String id, @NotNull String status);

    // Read all post by unique id and status
    @NotNull
    List<ChallengesDataModel> getAllChallengeDataByUniqueIdAndStatus(@NotNull String id, @NotNull String status);

    // Read the challenges (and so their unique ids) in one status
    @NotNull
    List<ChallengesDataModel> getChallengeUniqueId(@NotNull String id );

    /**
     * The boolean filter picks rows by a stored flag; it does not select a page offset.
     */
    @NotNull
    List<ChallengesDataModel> getAllChallengesList(boolean page);

    // Read with timestamp
    @NotNull
    List<ChallengesDataModel> getAllChallengesByTimeStampWithStatus(long timestamp, @NotNull String status);

    @NotNull
    List<ChallengesDataModel> getAllChallengesByTimeStamp(long id, @NotNull String status);

    @NotNull
    List<ChallengesDataModel> getAllChallenges();

    @NotNull
    List<ChallengesDataModel> getAllChallengesByStatus(@NotNull String status);

    /**
     * appVersion is stored alongside the progress, so rows can be traced to the version that wrote
     * them.
     */
    void updateWaterChallengeStatus(@NotNull String id, long currentMillis, long startDate, int progress, int days,  boolean status, @NotNull String appVersion, int challengeDays, long difficulty);

    // ==================== FLOW METHODS (Kotlin coroutines) ====================

    @NotNull
    Flow getChallengeDataByStatusFlow(@NotNull String status);

    /**
     * Emits rows whose status differs from selectedStatus, and re-emits whenever the table
     * changes.
     */
    @NotNull
    Flow getChallengeDataByStatusFlowNotEqual(@NotNull String selectedStatus);
}
