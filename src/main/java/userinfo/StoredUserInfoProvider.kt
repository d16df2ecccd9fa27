/*
 * Supplies a userInfo that starts as a default UserInfo and can be reassigned only inside this
 * class.
 */
package userinfo

import persistence.Storage
import app.user.UserInfo

class StoredUserInfoProvider(private val storage: Storage<UserInfo?>) : UserInfoSupplier {
    override var userInfo: UserInfo = UserInfo()
        private set
}
