/*
 * Exposes a UserInfo that may be null to anything needing the current user's details.
 */
package userinfo

import app.user.UserInfo

interface UserInfoProvider {
    val userInfo: UserInfo?
}
