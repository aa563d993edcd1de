/*
 * Acts as a no-argument provider that maps a fixed index to a factory bound to the owner. Indices
 * 0 through 28 each select one branch. Five of them (5, 8, 11, 17, 26) build a
 * ServiceFactoryLambda with codes 23 to 27, and every other index, including negative ones,
 * reaches the else branch with code 28.
 */
package com.zaldavik.drama

// Creates the definition selected by index, bound to the owner.
class ServiceFactoryLambda3(private val owner: ParserComponent, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Each call constructs a new object and nothing is cached, so invoking the same provider
        // twice gives two separate instances.
        return when (index) {
            0 -> TitleFactory(owner)
            1 -> YearFactory(owner)
            2 -> CountriesFactory(owner)
            3 -> GenresFactory(owner)
            4 -> RatingFactory(owner)
            5 -> ServiceFactoryLambda(owner, 23)
            6 -> CastItemFactory(owner)
            7 -> CastListFactory(owner)
            8 -> ServiceFactoryLambda(owner, 24)
            9 -> ThumbnailFactory(owner)
            10 -> UpdateTextFactory(owner)
            11 -> ServiceFactoryLambda(owner, 25)
            12 -> TrendContentFactory(owner)
            13 -> SpotlightFeedFactory(owner)
            14 -> AmbientBgFactory(owner)
            15 -> BossGuideSmallTitleFactory(owner)
            16 -> BossGuideContentFactory(owner)
            17 -> ServiceFactoryLambda(owner, 26)
            18 -> BossGuideFavoriteDatabaseFactory(owner)
            19 -> BossGuideFavoriteDaoFactory(owner)
            20 -> BossGuideFavoriteRepositoryFactory(owner)
            21 -> BossGuideFavoritesViewModelFactory(owner)
            22 -> HotListRepositoryFactory(owner)
            23 -> HotListViewModelFactory(owner)
            24 -> CacheDatabaseFactory(owner)
            25 -> HotDramaDaoFactory(owner)
            26 -> ServiceFactoryLambda(owner, 27)
            27 -> SimpleCacheDatabaseFactory(owner)
            28 -> CacheKeyDaoFactory(owner)
            else -> ServiceFactoryLambda(owner, 28)
        }
    }
}
