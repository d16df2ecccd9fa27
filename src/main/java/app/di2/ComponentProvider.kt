/*
 * Builds an AppComponentImpl for a host from the shared component. That component must already be
 * set and be a VibesDbModule, or the cast fails. The builder takes the module's services, its
 * component's context and the vibes database's wallpaper DAO. It then combines that context, the
 * DAO and an emoji search database into an EmojiRepository2.
 */
package app.di2

import app.events.ControllerHost
import app.keyboard.ui.AppComponent
import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB
import emoji.vibes.EmojiRepository2
import emoji.vibes.EmojiSearchDatabaseProvider
import java.util.Objects

interface ComponentProvider {
  companion object ComponentFactory {
    fun create(host: ControllerHost): ComponentProvider {
      val privInstance = AppComponent.privateInstance
      val vibesModule = ComponentModule.ComponentHolder.component as VibesDbModule
      val dbs = vibesModule.buildServices()
      val dbModule = ComponentModule.ComponentHolder.component as VibesDbModule
      val subModule = dbModule.component.context
      // A null context stops the build here with a NullPointerException carrying this message.
      Objects.requireNonNull(subModule, "Cannot return null from a non-@Nullable component method")
      val db: VibesDB = dbModule.dbProvider.get()
      val dao = db.getWallpaperDao()
      Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
      val suggContext = dbModule.component.context
      Objects.requireNonNull(suggContext, "Cannot return null from a non-@Nullable component method")
      val suggDb = EmojiSearchDatabaseProvider(suggContext)
      val emojiRepo = EmojiRepository2(subModule, dao, suggDb)
      return AppComponentImpl(privInstance, host, dbs, emojiRepo)
    }
  }
}
