package com.landeza.btsjungkookhdwallpaper.domain.repository

import com.landeza.btsjungkookhdwallpaper.domain.Photo
import io.reactivex.Flowable
import io.reactivex.Single

interface PhotoRepository {
    /** Reads the user's album from the photo API and stores it; refresh replaces the album's rows. */
    fun getPhoto(user: String, album: String, refresh: Boolean = false): Single<List<Photo>>

    /** The album's stored photos, emitted again whenever the stored photos change. */
    fun getPhotoFromLocal(album: String): Flowable<List<Photo>>

    fun getPhotoFromLocalSingle(album: String): Single<List<Photo>>

    /** Deletes every stored album photo; favourites stay. */
    fun deleteAll()

    /** Adds the photo to the favourites, or removes it; true when it is a favourite now. */
    fun toggleFavorite(photo: Photo): Boolean

    fun isFavorite(photoId: String): Boolean

    fun getFavorites(): List<Photo>
}
