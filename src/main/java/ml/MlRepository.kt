package ml

import bandit.BanditRecommender
import repository.HistoryRepository
import repository.TopicsRepository
import store.ModelStore

/** The context engine: the user's streams, their encoders, the category lookup and the bandit. */
class MlRepository(
    val categoryLookup: ModelStore,
    val keyboardEncoder: TopicsRepository,
    val clickstreamEncoder: HistoryRepository,
    val state: ProfileRepository,
    var bandit: BanditRecommender,
)
