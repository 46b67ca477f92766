/*
 * Lists the favourites table as "album: photoId" rows and reloads it each time the screen resumes.
 */
package com.landeza.btsjungkookhdwallpaper.presentation.main

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import app.photoview.actions.ShowPhotoOptionsFunction
import base.BaseActivity
import com.landeza.btsjungkookhdwallpaper.R
import com.landeza.btsjungkookhdwallpaper.domain.repository.PhotoRepository
import org.koin.android.ext.android.inject

/** Lists the favourite photos; a tap opens the photo's album. */
class FavoriteActivity : BaseActivity() {
    private val photoRepository: PhotoRepository by inject()

    override fun getLayoutId(): Int = R.layout.activity_favorite

    override fun onResume() {
        super.onResume()
        // Reading in onResume picks up favourites that another screen toggled; the query runs on
        // the main thread.
        val favorites = photoRepository.getFavorites()
        val list = requireViewById<ListView>(R.id.listFavorite)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, favorites.map { "${it.album}: ${it.photoId}" })
        // position indexes the same favorites list that the adapter was built from at this resume.
        list.setOnItemClickListener { _, _, position, _ -> ShowPhotoOptionsFunction(this)(favorites[position]) }
        // With no favourites the ListView shows txtEmpty instead of rows.
        list.emptyView = requireViewById(R.id.txtEmpty)
    }
}
