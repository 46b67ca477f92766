// Stand-in for StfalconImageViewer's builder data under its shortened names: f is the list of
// images, b loads one image into the viewer's ImageView.
package xa

import android.widget.ImageView

class a_2<T>(@JvmField val f: List<T>, @JvmField val b: (ImageView, T) -> Unit)
