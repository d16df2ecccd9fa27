package mapmodel

/** The map models' files come through the map model downloader. */
typealias MapModelFilesLibrary = downloads.ModelDownloader

/** Holds the loaded weight map. */
class WeightMap<T>(val data: T)
