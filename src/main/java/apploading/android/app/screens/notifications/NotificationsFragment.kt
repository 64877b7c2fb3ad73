/*
 * Shows the notifications list screen, driven by an injected presenter that it registers with once
 * its view exists. The view is inflated once and then reused, its dependencies come from the
 * hosting MenuActivity's component, and the presenter calls back to set up the list and hand it
 * data.
 */
package apploading.android.app.screens.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import apploading.android.R
import apploading.android.app.literals.LiteralsDatasource
import apploading.android.app.screens.menu.MenuActivity
import apploading.android.app.screens.notifications.adapter.NotificationsAdapter
import apploading.domain.notification.NotificationItem
import com.malinskiy.superrecyclerview.SuperRecyclerView
import javax.inject.Inject

class NotificationsFragment : Fragment(), NotificationsView {

    private var _view: View? = null

    @Inject
    lateinit var presenter: NotificationsPresenter

    @Inject
    lateinit var literalsDatasource: LiteralsDatasource

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returning the cached view on later calls keeps the same hierarchy and skips inflating
        // and injecting again.
        if (_view != null) {
            return _view
        }
        _view = inflater.inflate(R.layout.fragment_notifications, container, false)

        (activity as MenuActivity).component?.inject(this)
        return _view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here rather than in onCreateView because initList reads requireView(), which
        // only works after onCreateView has returned the view.
        initPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this fragment from the presenter so that later callbacks, which read the view
        // null-safely, no longer reach it.
        presenter.dropView(this)
    }

    override fun initPresenter() {
        presenter.takeView(this)
        presenter.onLoad(null)
    }

    override fun initList() {
        requireView().findViewById<SuperRecyclerView>(R.id.recyclerView)
            .setLayoutManager(LinearLayoutManager(context))

        requireView().findViewById<SuperRecyclerView>(R.id.recyclerView).emptyView
            .findViewById<TextView>(R.id.emptyTextView).text = literalsDatasource.load().emptyNotifications
    }

    override fun populateDataToList(data: List<NotificationItem>) {
        // Each call swaps in a new adapter rather than updating the old one.
        requireView().findViewById<SuperRecyclerView>(R.id.recyclerView).adapter = NotificationsAdapter(data)
    }

    override fun showProgressBar() {
    }

    override fun hideProgressBar() {
    }
}
