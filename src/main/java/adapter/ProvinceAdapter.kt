package adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.torvira.baarnet.AppResources

/**
 * Spinner adapter of the provinces; the first entry of the list is the hint.
 */
class ProvinceAdapter(
    context: Context,
    provinces: List<String>
) : ArrayAdapter<String>(
    context,
    AppResources.LayoutRes.spinner_item,
    AppResources.IdRes.tv_spinner_item,
    provinces
)
