/*
 * Narrows UserInfoProvider under another name without adding any members.
 */
package userinfo

interface UserInfoSupplier : UserInfoProvider
