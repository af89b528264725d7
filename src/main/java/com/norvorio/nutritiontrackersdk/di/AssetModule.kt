/*
 * Maps two interfaces to their implementations for Hilt. Requests for AssetService get
 * AssetServiceImpl, and requests for Mapper<AssetResponse, ImageAsset> get AssetMapper. Both
 * bindings are installed in the application-wide component, so any class in that component or its
 * children can inject them.
 */
package com.norvorio.nutritiontrackersdk.di

import com.norvorio.nutritiontrackersdk.data.mapper.AssetMapper
import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset
import com.norvorio.nutritiontrackersdk.data.model.remote.AssetResponse
import com.norvorio.nutritiontrackersdk.data.repository.AssetService
import com.norvorio.nutritiontrackersdk.data.repository.AssetServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AssetModule {

    /*
     * ███████╗ ███████╗ ██████╗  ██╗   ██╗ ██╗  ██████╗ ███████╗
     * ██╔════╝ ██╔════╝ ██╔══██╗ ██║   ██║ ██║ ██╔════╝ ██╔════╝
     * ███████╗ █████╗   ██████╔╝ ██║   ██║ ██║ ██║      █████╗
     * ╚════██║ ██╔══╝   ██╔══██╗ ╚██╗ ██╔╝ ██║ ██║      ██╔══╝
     * ███████║ ███████╗ ██║  ██║  ╚████╔╝  ██║ ╚██████╗ ███████╗
     * ╚══════╝ ╚══════╝ ╚═╝  ╚═╝   ╚═══╝   ╚═╝  ╚═════╝ ╚══════╝
     */

    @Binds
    internal abstract fun bindAssetService(assetService: AssetServiceImpl): AssetService

    /*
     * ███╗   ███╗ ██╗   ██╗
     * ████╗  ████║ ╚██╗ ██╔╝
     * ██╔████╔██║  ╚████╔╝
     * ██║╚██╔╝██║   ╚██╔╝
     * ██║ ╚═╝ ██║    ██║
     * ╚═╝     ╚═╝    ╚═╝
     */

    @Binds
    internal abstract fun bindAssetMapper(
        mapper: AssetMapper,
    ): Mapper<AssetResponse, ImageAsset>

}
