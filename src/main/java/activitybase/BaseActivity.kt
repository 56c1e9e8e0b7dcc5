package activitybase

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's view (non-Compose) activities that need no ViewModel: the splash and the
 * asset text page.
 */
open class BaseActivity : AppCompatActivity()
