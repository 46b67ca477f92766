/*
 * Stores album photos and favourites in SQLite and loads albums from the photo API. getPhoto
 * downloads and parses an album, writes it in one transaction, then signals photoChanges.
 * getPhotoFromLocal runs its query again on each signal, so subscribers see new rows without
 * asking. Favourites live in their own table, which deleteAll leaves alone.
 */
package com.landeza.btsjungkookhdwallpaper.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.landeza.btsjungkookhdwallpaper.domain.Photo
import com.landeza.btsjungkookhdwallpaper.domain.repository.PhotoRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import n2.AppSettings
import org.json.JSONArray
import java.net.URL

/**
 * Keeps album photos and favourites in SQLite and reads albums from the photo API, a JSON array
 * of {photoId, photoUrl, path} at AppSettings.baseUrl + user/album.json.
 */
class PhotoRepositoryImpl(context: Context) : SQLiteOpenHelper(context, "photos.db", null, 1), PhotoRepository {

    /**
     * toSerialized makes onNext safe to call from more than one thread at once, as getPhoto and
     * deleteAll may run on different threads.
     */
    private val photoChanges = PublishProcessor.create<Unit>().toSerialized()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE photo (photoId TEXT, photoUrl TEXT, path TEXT, album TEXT)")
        // photoId is the key here, so a photo is a favourite at most once; the photo table has no
        // key.
        db.execSQL("CREATE TABLE favorite (photoId TEXT PRIMARY KEY, photoUrl TEXT, path TEXT, album TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Without refresh the album's rows are appended, so fetching an album twice without refresh
     * stores each photo twice.
     */
    override fun getPhoto(user: String, album: String, refresh: Boolean): Single<List<Photo>> = Single.fromCallable {
        val json = JSONArray(URL("${AppSettings.baseUrl}$user/$album.json").readText())
        val photos = (0 until json.length()).map { i ->
            val item = json.getJSONObject(i)
            Photo(item.getString("photoId"), item.getString("photoUrl"), item.getString("path"), album)
        }
        val db = writableDatabase
        // If anything throws before setTransactionSuccessful, endTransaction rolls back the delete
        // and inserts together and the old rows stay.
        db.beginTransaction()
        try {
            if (refresh) db.delete("photo", "album = ?", arrayOf(album))
            photos.forEach { db.insert("photo", null, values(it)) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Signalled only after the commit, so the query that getPhotoFromLocal runs again reads
        // the new rows.
        photoChanges.onNext(Unit)
        photos
    }

    /**
     * startWith gives each new subscriber one query at once; the map then runs on the thread that
     * signals the change.
     */
    override fun getPhotoFromLocal(album: String): Flowable<List<Photo>> =
        photoChanges.startWith(Unit).map { query("photo", "album = ?", arrayOf(album)) }

    override fun getPhotoFromLocalSingle(album: String): Single<List<Photo>> =
        Single.fromCallable { query("photo", "album = ?", arrayOf(album)) }

    override fun deleteAll() {
        writableDatabase.delete("photo", null, null)
        photoChanges.onNext(Unit)
    }

    /**
     * Returns the state after the toggle: false once removed, true once inserted.
     */
    override fun toggleFavorite(photo: Photo): Boolean {
        if (isFavorite(photo.photoId)) {
            writableDatabase.delete("favorite", "photoId = ?", arrayOf(photo.photoId))
            return false
        }
        writableDatabase.insert("favorite", null, values(photo))
        return true
    }

    override fun isFavorite(photoId: String): Boolean = query("favorite", "photoId = ?", arrayOf(photoId)).isNotEmpty()

    override fun getFavorites(): List<Photo> = query("favorite", null, null)

    private fun values(photo: Photo) = ContentValues().apply {
        put("photoId", photo.photoId)
        put("photoUrl", photo.photoUrl)
        put("path", photo.path)
        put("album", photo.album)
    }

    /**
     * Rows come in rowid order, that is, in order of insertion; List moves the cursor once per
     * row, and use closes it afterwards.
     */
    private fun query(table: String, selection: String?, args: Array<String>?): List<Photo> =
        readableDatabase.query(table, arrayOf("photoId", "photoUrl", "path", "album"), selection, args, null, null, "rowid").use { c ->
            List(c.count) { c.moveToNext(); Photo(c.getString(0), c.getString(1), c.getString(2), c.getString(3)) }
        }
}
