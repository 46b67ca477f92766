// Stand-in for Play Core's ReviewManager: there is no store here, so the review request fails.
package com.google.android.play.core.review

import com.google.android.play.core.tasks.Task

class ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo> =
        Task(null, IllegalStateException("The Play Store is not available"))
}
