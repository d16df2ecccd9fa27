/*
 * Provides a UserInfo that is always empty, building a new one on every read.
 */
package userinfo

import app.user.UserInfo

class EmptyUserInfoProvider : UserInfoProvider {
    override val userInfo: UserInfo
        get() = UserInfo()
}
