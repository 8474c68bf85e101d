package tiles

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex

/**
 * Map tiles from a configured tile server: 256-pixel tiles addressed as
 * base URL + zoom/x/y + extension (for example ".png"). Several base URLs are used in turn.
 */
class OnlineTileSource(
    name: String?,
    minZoom: Int,
    maxZoom: Int,
    imageFilenameEnding: String,
    baseUrls: Array<String>
) : OnlineTileSourceBase(name, minZoom, maxZoom, TILE_SIZE_PIXELS, imageFilenameEnding, baseUrls) {

    override fun getTileURLString(pMapTileIndex: Long): String =
        baseUrl + MapTileIndex.getZoom(pMapTileIndex) + "/" + MapTileIndex.getX(pMapTileIndex) + "/" +
            MapTileIndex.getY(pMapTileIndex) + mImageFilenameEnding

    private companion object {
        const val TILE_SIZE_PIXELS = 256
    }
}
