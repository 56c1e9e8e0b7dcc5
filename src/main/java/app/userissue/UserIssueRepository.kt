/*
 * Repository for the issue screen that inherits everything from BaseRepository and adds no
 * members.
 */
package app.userissue

import app.network2.BaseRepository

open class UserIssueRepository : BaseRepository() {
}
