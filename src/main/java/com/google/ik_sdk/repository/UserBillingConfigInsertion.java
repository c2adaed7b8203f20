/*
 * Writes a UserBillingDetail into ik_sdk_user_billing_config as an orderId and endDate pair. Both
 * values are bound as text, or as NULL when absent. No converter is used, so unlike the other
 * adapters this one keeps no database reference.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail;

public final class UserBillingConfigInsertion extends androidx.room.EntityInsertionAdapter {
    public UserBillingConfigInsertion(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (UserBillingDetail) obj);
    }

    @Override
    public String createQuery() {
        // Values are bound as given with no nullif, so OR REPLACE overwrites any row that clashes
        // on a unique key.
        return "INSERT OR REPLACE INTO `ik_sdk_user_billing_config` (`orderId`,`endDate`) VALUES (?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, UserBillingDetail userBillingDetail) {
        if (userBillingDetail.getOrderId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userBillingDetail.getOrderId());
        }
        if (userBillingDetail.getEndDate() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userBillingDetail.getEndDate());
        }
    }
}
