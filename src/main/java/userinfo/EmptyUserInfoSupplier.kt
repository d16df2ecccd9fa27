/*
 * Supplies an empty UserInfo, building a fresh instance on each read.
 */
package userinfo

import app.user.UserInfo

class EmptyUserInfoSupplier : UserInfoSupplier {
    override val userInfo: UserInfo
        get() = UserInfo()

}
