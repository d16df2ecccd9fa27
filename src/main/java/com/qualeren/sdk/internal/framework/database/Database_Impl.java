/*
 * Builds and manages the app's SQLite store through Room. createOpenHelper hands a RoomOpenHelper
 * a delegate that does several jobs: it creates seventeen tables with their indices and foreign
 * keys, drops them all for a destructive migration, turns on foreign-key enforcement when the
 * database opens, and checks each table against an expected TableInfo when RoomOpenHelper asks for
 * validation. createInvalidationTracker registers the same seventeen tables so observers hear
 * about writes, and clearAllTables empties them in one transaction and then compacts the file. The
 * thirteen DAO getters each build their DAO lazily, once per database instance, using
 * double-checked locking over volatile fields. The table list is repeated in create, drop,
 * validate, tracker and clear, so a table change must touch all five.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database class that supplies the schema SQL, the validation rules, the
 * invalidation tracker and lazily built DAO instances for the abstract Database type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Each DAO field is volatile so that the unlocked first read in its getter sees a fully
  // constructed object once another thread has published it inside the synchronized block; without
  // volatile, double-checked locking could expose a half-built DAO.
  public volatile AdvertDao advertDao;

  // Holds the LinkDao instance returned by linkDao(); the field name and the interface type
  // differ, and the getter is the only place that writes it.
  public volatile LinkDao analyticDao;

  public volatile BannerDao bannerDao;

  public volatile BrandDao brandDao;

  public volatile BrandSearchDao brandSearchDao;

  public volatile FilterWordDao filterWordDao;

  public volatile KeyboardThemeDao keyboardThemeDao;

  public volatile ProductDao productDao;

  public volatile ProductSearchDao productSearchDao;

  public volatile QuickLinkDao quickLinkDao;

  public volatile SuggestionDao suggestionDao;

  // Holds the SuggestionDao2 returned by triggerDao(); like the other DAO fields it starts null
  // and is set at most once under the lock on this.
  public volatile SuggestionDao2 triggerDao;

  public volatile VibeDao vibeDao;

  // Creates the SupportSQLiteOpenHelper that owns the physical database file; Room calls it once
  // while initializing, and every schema decision below runs through the RoomOpenHelper callback
  // built here.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(14) sets schema version 14. RoomOpenHelper compares it with the file's user_version
    // to choose between creating the tables, running migrations, or dropping and re-creating them.
    // The two trailing strings are the current identity hash and a legacy hash that is also
    // accepted as a match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every entity table declares an explicit rowid column as INTEGER PRIMARY KEY
        // AUTOINCREMENT, which makes it an alias of SQLite's own row id, and AUTOINCREMENT stops
        // ids of deleted rows from being reused. The uid column is the stable external key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `adverts` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `external_id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `price` TEXT, `validFrom` TEXT, `validTo` TEXT, `rootDomain` TEXT, `image` TEXT, `image_width` INTEGER, `image_height` INTEGER, `link` TEXT)");
        // The unique index on uid makes a second insert with the same uid fail, or replace the
        // row, depending on the conflict strategy the DAO uses; the index name must match the one
        // in onValidateSchema.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_adverts_uid` ON `adverts` (`uid`)");
        // Analytics has no index on uid, so several rows with the same uid are allowed at the
        // schema level; clicks and impressions are NOT NULL and need a value on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `analytics` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `clicks` INTEGER NOT NULL, `impressions` INTEGER NOT NULL)");
        // Banners store their payload as a single NOT NULL json text column keyed by a unique uid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `json` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_banners_uid` ON `banners` (`uid`)");
        // In brands only rowid, uid, type and mocha_rank are NOT NULL, and recommendable is a
        // nullable INTEGER; every other column may be null, and the validation map below mirrors
        // these flags one for one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `brands` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `short_name` TEXT, `link` TEXT, `offer_label` TEXT, `description` TEXT, `mocha_rank` INTEGER NOT NULL, `root_domain` TEXT, `site` TEXT, `thumbnail` TEXT, `icons` TEXT, `search_terms` TEXT, `hashtags` TEXT, `keywords` TEXT, `search_url` TEXT, `recommendable` INTEGER)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_brands_uid` ON `brands` (`uid`)");
        // In brands_categories the primary key is id, and the column named rowid holds the parent
        // brand's rowid. Because the table declares a column named rowid, SQLite resolves that
        // name to this column rather than the hidden row id, and ON DELETE CASCADE removes a
        // brand's categories when the brand row is deleted, provided foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `brands_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL, FOREIGN KEY(`rowid`) REFERENCES `brands`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique pair (category, rowid) allows each category to be linked to a given brand
        // only once, while the same category can still appear for many brands.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_brands_categories_category_rowid` ON `brands_categories` (`category`, `rowid`)");
        // A separate index on rowid alone lets SQLite find child rows quickly when a brand delete
        // cascades, since the composite index leads with category and cannot serve that lookup.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_categories_rowid` ON `brands_categories` (`rowid`)");
        // brands_keywords links to brands by brand_uid text and has no foreign key, so deleting a
        // brand leaves its keyword rows in place; keyword and brand_uid are indexed for lookups in
        // either direction.
        db.execSQL("CREATE TABLE IF NOT EXISTS `brands_keywords` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `brand_uid` TEXT NOT NULL, `keyword` TEXT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_keywords_keyword` ON `brands_keywords` (`keyword`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_keywords_brand_uid` ON `brands_keywords` (`brand_uid`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_brands_keywords_uid` ON `brands_keywords` (`uid`)");
        // filter_words is unique on name rather than uid, so each word can be stored once;
        // diff_uid is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `filter_words` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `diff_uid` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_filter_words_name` ON `filter_words` (`name`)");
        // keyboard_themes allows a null json value, unlike banners, so readers of this table must
        // handle a missing payload.
        db.execSQL("CREATE TABLE IF NOT EXISTS `keyboard_themes` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `json` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_keyboard_themes_uid` ON `keyboard_themes` (`uid`)");
        // The products table has the same rowid/uid pattern as brands, with mocha_rank NOT NULL
        // and all descriptive columns nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `name` TEXT, `short_name` TEXT, `sector` TEXT, `price` TEXT, `link` TEXT, `offer_label` TEXT, `mocha_rank` INTEGER NOT NULL, `root_domain` TEXT, `site` TEXT, `thumbnail` TEXT, `logo` TEXT, `keywords` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_products_uid` ON `products` (`uid`)");
        // Same parent-link layout as brands_categories: rowid here is a NOT NULL reference to
        // products.rowid with cascading delete, and id is the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `products_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL, FOREIGN KEY(`rowid`) REFERENCES `products`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique on (category, rowid), so a product cannot be given the same category twice.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_products_categories_category_rowid` ON `products_categories` (`category`, `rowid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_products_categories_rowid` ON `products_categories` (`rowid`)");
        // Keyword rows for products refer to product_uid without a foreign key; uid is unique, and
        // keyword and product_uid each have a plain index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `products_keywords` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `product_uid` TEXT NOT NULL, `keyword` TEXT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_products_keywords_keyword` ON `products_keywords` (`keyword`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_products_keywords_product_uid` ON `products_keywords` (`product_uid`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_products_keywords_uid` ON `products_keywords` (`uid`)");
        // quicklinks is the only table keyed by text: uid is the primary key, so it has no
        // AUTOINCREMENT rowid column, and value is stored as REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `quicklinks` (`uid` TEXT NOT NULL, `title` TEXT, `link` TEXT, `thumbnail` TEXT, `value` REAL, PRIMARY KEY(`uid`))");
        // A unique index on uid is also declared on top of the primary key, and onValidateSchema
        // expects it, so removing it here would fail validation.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_quicklinks_uid` ON `quicklinks` (`uid`)");
        // Each suggestion row carries a NOT NULL integer value alongside its unique uid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `suggestions` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `value` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_suggestions_uid` ON `suggestions` (`uid`)");
        // Links categories to suggestions rows by rowid, with cascading delete and the same two
        // indices as the other category tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `suggestions_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL, FOREIGN KEY(`rowid`) REFERENCES `suggestions`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_suggestions_categories_category_rowid` ON `suggestions_categories` (`category`, `rowid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_suggestions_categories_rowid` ON `suggestions_categories` (`rowid`)");
        // In triggers only uid, rate_limit_minutes and conditions are NOT NULL; the time columns
        // and last_displayed are stored as TEXT and may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `triggers` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `advert_id` TEXT, `start_time` TEXT, `end_time` TEXT, `rate_limit_minutes` INTEGER NOT NULL, `last_displayed` TEXT, `conditions` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_triggers_uid` ON `triggers` (`uid`)");
        // In vibes, created_at and mocha_rank are NOT NULL integers, featured is a nullable
        // INTEGER, and creatives and keywords are nullable text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vibes` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `name` TEXT, `thumbnail` TEXT, `mocha_rank` INTEGER NOT NULL, `featured` INTEGER, `creatives` TEXT, `keywords` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_vibes_uid` ON `vibes` (`uid`)");
        // Category links for vibes follow the same pattern: rowid references vibes.rowid and
        // cascades on delete.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vibes_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL, FOREIGN KEY(`rowid`) REFERENCES `vibes`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_vibes_categories_category_rowid` ON `vibes_categories` (`category`, `rowid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_vibes_categories_rowid` ON `vibes_categories` (`rowid`)");
        // Room's bookkeeping table, which holds the schema identity; it is not listed in
        // dropAllTables, the tracker or clearAllTables, so it survives those operations.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps this table at a single row. On open,
        // RoomOpenHelper reads identity_hash and compares it with the first hash string passed to
        // its constructor, so this literal and that argument must stay identical, or opening
        // throws.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef4f05cc4e9020eadf73ba93bbf59abd')");
      }

      // Called by RoomOpenHelper for a destructive migration, just before it runs createAllTables
      // again; the DROP list must cover every table that createAllTables makes.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Dropping a parent table with foreign keys on deletes its rows first, which cascades into
        // the category tables; those tables are then dropped as well, so the order here does not
        // leave stray rows.
        db.execSQL("DROP TABLE IF EXISTS `adverts`");
        db.execSQL("DROP TABLE IF EXISTS `analytics`");
        db.execSQL("DROP TABLE IF EXISTS `banners`");
        db.execSQL("DROP TABLE IF EXISTS `brands`");
        db.execSQL("DROP TABLE IF EXISTS `brands_categories`");
        db.execSQL("DROP TABLE IF EXISTS `brands_keywords`");
        db.execSQL("DROP TABLE IF EXISTS `filter_words`");
        db.execSQL("DROP TABLE IF EXISTS `keyboard_themes`");
        db.execSQL("DROP TABLE IF EXISTS `products`");
        db.execSQL("DROP TABLE IF EXISTS `products_categories`");
        db.execSQL("DROP TABLE IF EXISTS `products_keywords`");
        db.execSQL("DROP TABLE IF EXISTS `quicklinks`");
        db.execSQL("DROP TABLE IF EXISTS `suggestions`");
        db.execSQL("DROP TABLE IF EXISTS `suggestions_categories`");
        db.execSQL("DROP TABLE IF EXISTS `triggers`");
        db.execSQL("DROP TABLE IF EXISTS `vibes`");
        db.execSQL("DROP TABLE IF EXISTS `vibes_categories`");
        // Callbacks run after the drops, so onDestructiveMigration sees a schema with no entity
        // tables; the null check is there because mCallbacks may be null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a brand-new file, so callbacks can seed
      // data into tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open after RoomOpenHelper has checked the identity hash; callbacks see the
      // database only once it is fully configured.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase has to be set before the tracker is initialized, because the tracker and the
        // base class read it through this field.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's bookkeeping on this connection so that later observer
        // registrations can install their triggers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before migrations run, this removes Room's FTS sync triggers so that migration SQL does
      // not fire them or collide with them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is needed after migrations; RoomOpenHelper still calls onValidateSchema
      // afterwards.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table in turn, reads the live one with
      // TableInfo.read and returns a failed result at the first mismatch. The failure message
      // names the table and entity class and prints both descriptions, and RoomOpenHelper then
      // raises it as an error.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map capacity of 13 matches the thirteen adverts columns; each Column takes a name, a
        // type affinity, a not-null flag, a primary-key position, a default value and an origin.
        final HashMap<String, TableInfo.Column> _columnsAdverts = new HashMap<String, TableInfo.Column>(13);
        // Primary-key position 1 marks rowid as the first and only key column; every non-key
        // column uses 0.
        _columnsAdverts.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true here matches uid TEXT NOT NULL in createAllTables; title below is false
        // because its column has no NOT NULL. Any difference makes equals fail.
        _columnsAdverts.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdverts.put("external_id", new TableInfo.Column("external_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdverts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdverts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdverts.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdverts.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdverts.put("validTo", new TableInfo.Column("validTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdverts.put("rootDomain", new TableInfo.Column("rootDomain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdverts.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdverts.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdverts.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdverts.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set is part of the expectation: a live adverts table with a foreign
        // key would also fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdverts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdverts = new HashSet<TableInfo.Index>(1);
        _indicesAdverts.add(new TableInfo.Index("index_adverts_uid", true, Arrays.asList("uid")));
        final TableInfo _infoAdverts = new TableInfo("adverts", _columnsAdverts, _foreignKeysAdverts, _indicesAdverts);
        // TableInfo.read queries the database's own description of the table, so this comparison
        // reflects what migrations actually produced, not what the entity classes claim.
        final TableInfo _existingAdverts = TableInfo.read(db, "adverts");
        // Validation stops at the first table that differs, so the message reports one table even
        // if several are wrong.
        if (! _infoAdverts.equals(_existingAdverts)) {
          return new RoomOpenHelper.ValidationResult(false, "adverts(com.qualeren.sdk.internal.framework.database.AdvertEntity).\n"
                  + " Expected:\n" + _infoAdverts + "\n"
                  + " Found:\n" + _existingAdverts);
        }
        // Five analytics columns, all NOT NULL, with rowid as primary key.
        final HashMap<String, TableInfo.Column> _columnsAnalytics = new HashMap<String, TableInfo.Column>(5);
        _columnsAnalytics.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalytics.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalytics.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalytics.put("clicks", new TableInfo.Column("clicks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalytics.put("impressions", new TableInfo.Column("impressions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalytics = new HashSet<TableInfo.ForeignKey>(0);
        // The index set is empty because createAllTables makes no index on analytics; adding one
        // there without adding it here would fail validation.
        final HashSet<TableInfo.Index> _indicesAnalytics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalytics = new TableInfo("analytics", _columnsAnalytics, _foreignKeysAnalytics, _indicesAnalytics);
        final TableInfo _existingAnalytics = TableInfo.read(db, "analytics");
        if (! _infoAnalytics.equals(_existingAnalytics)) {
          return new RoomOpenHelper.ValidationResult(false, "analytics(com.qualeren.sdk.internal.framework.database.AnalyticEntity).\n"
                  + " Expected:\n" + _infoAnalytics + "\n"
                  + " Found:\n" + _existingAnalytics);
        }
        // For banners, json is expected with notNull true, matching its NOT NULL declaration.
        final HashMap<String, TableInfo.Column> _columnsBanners = new HashMap<String, TableInfo.Column>(3);
        _columnsBanners.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanners = new HashSet<TableInfo.Index>(1);
        _indicesBanners.add(new TableInfo.Index("index_banners_uid", true, Arrays.asList("uid")));
        final TableInfo _infoBanners = new TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners);
        final TableInfo _existingBanners = TableInfo.read(db, "banners");
        if (! _infoBanners.equals(_existingBanners)) {
          return new RoomOpenHelper.ValidationResult(false, "banners(com.qualeren.sdk.internal.framework.database.BannerEntity).\n"
                  + " Expected:\n" + _infoBanners + "\n"
                  + " Found:\n" + _existingBanners);
        }
        // Eighteen brands columns; mocha_rank is the one NOT NULL INTEGER besides rowid, and
        // recommendable is a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsBrands = new HashMap<String, TableInfo.Column>(18);
        _columnsBrands.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("offer_label", new TableInfo.Column("offer_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("mocha_rank", new TableInfo.Column("mocha_rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("root_domain", new TableInfo.Column("root_domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("site", new TableInfo.Column("site", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("icons", new TableInfo.Column("icons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("search_terms", new TableInfo.Column("search_terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("hashtags", new TableInfo.Column("hashtags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("search_url", new TableInfo.Column("search_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("recommendable", new TableInfo.Column("recommendable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrands = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrands = new HashSet<TableInfo.Index>(1);
        _indicesBrands.add(new TableInfo.Index("index_brands_uid", true, Arrays.asList("uid")));
        final TableInfo _infoBrands = new TableInfo("brands", _columnsBrands, _foreignKeysBrands, _indicesBrands);
        final TableInfo _existingBrands = TableInfo.read(db, "brands");
        if (! _infoBrands.equals(_existingBrands)) {
          return new RoomOpenHelper.ValidationResult(false, "brands(com.qualeren.sdk.internal.framework.database.BrandEntity).\n"
                  + " Expected:\n" + _infoBrands + "\n"
                  + " Found:\n" + _existingBrands);
        }
        // In brands_categories the key column is id; rowid is an ordinary NOT NULL column here.
        final HashMap<String, TableInfo.Column> _columnsBrandsCategories = new HashMap<String, TableInfo.Column>(3);
        _columnsBrandsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandsCategories.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 0 is correct for this rowid, since it is the reference to brands
        // and not this table's key.
        _columnsBrandsCategories.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandsCategories = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments run as referenced table, on-delete action, on-update action, local
        // columns, referenced columns, which matches ON DELETE CASCADE and ON UPDATE NO ACTION.
        _foreignKeysBrandsCategories.add(new TableInfo.ForeignKey("brands", "CASCADE", "NO ACTION", Arrays.asList("rowid"), Arrays.asList("rowid")));
        final HashSet<TableInfo.Index> _indicesBrandsCategories = new HashSet<TableInfo.Index>(2);
        // Index column order matters: (category, rowid) must be listed in the same order as in the
        // CREATE INDEX statement.
        _indicesBrandsCategories.add(new TableInfo.Index("index_brands_categories_category_rowid", true, Arrays.asList("category", "rowid")));
        _indicesBrandsCategories.add(new TableInfo.Index("index_brands_categories_rowid", false, Arrays.asList("rowid")));
        final TableInfo _infoBrandsCategories = new TableInfo("brands_categories", _columnsBrandsCategories, _foreignKeysBrandsCategories, _indicesBrandsCategories);
        final TableInfo _existingBrandsCategories = TableInfo.read(db, "brands_categories");
        if (! _infoBrandsCategories.equals(_existingBrandsCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "brands_categories(com.qualeren.sdk.internal.framework.database.BrandCategoryEntity).\n"
                  + " Expected:\n" + _infoBrandsCategories + "\n"
                  + " Found:\n" + _existingBrandsCategories);
        }
        // Expected brands_keywords shape: four NOT NULL columns, no foreign keys, and three
        // indices, of which only uid is unique.
        final HashMap<String, TableInfo.Column> _columnsBrandsKeywords = new HashMap<String, TableInfo.Column>(4);
        _columnsBrandsKeywords.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandsKeywords.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandsKeywords.put("brand_uid", new TableInfo.Column("brand_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandsKeywords.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandsKeywords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrandsKeywords = new HashSet<TableInfo.Index>(3);
        _indicesBrandsKeywords.add(new TableInfo.Index("index_brands_keywords_keyword", false, Arrays.asList("keyword")));
        _indicesBrandsKeywords.add(new TableInfo.Index("index_brands_keywords_brand_uid", false, Arrays.asList("brand_uid")));
        _indicesBrandsKeywords.add(new TableInfo.Index("index_brands_keywords_uid", true, Arrays.asList("uid")));
        final TableInfo _infoBrandsKeywords = new TableInfo("brands_keywords", _columnsBrandsKeywords, _foreignKeysBrandsKeywords, _indicesBrandsKeywords);
        final TableInfo _existingBrandsKeywords = TableInfo.read(db, "brands_keywords");
        if (! _infoBrandsKeywords.equals(_existingBrandsKeywords)) {
          return new RoomOpenHelper.ValidationResult(false, "brands_keywords(com.qualeren.sdk.internal.framework.database.BrandKeywordEntity).\n"
                  + " Expected:\n" + _infoBrandsKeywords + "\n"
                  + " Found:\n" + _existingBrandsKeywords);
        }
        // filter_words is checked for a unique index on name and NOT NULL name and diff_uid.
        final HashMap<String, TableInfo.Column> _columnsFilterWords = new HashMap<String, TableInfo.Column>(3);
        _columnsFilterWords.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterWords.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterWords.put("diff_uid", new TableInfo.Column("diff_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterWords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterWords = new HashSet<TableInfo.Index>(1);
        _indicesFilterWords.add(new TableInfo.Index("index_filter_words_name", true, Arrays.asList("name")));
        final TableInfo _infoFilterWords = new TableInfo("filter_words", _columnsFilterWords, _foreignKeysFilterWords, _indicesFilterWords);
        final TableInfo _existingFilterWords = TableInfo.read(db, "filter_words");
        if (! _infoFilterWords.equals(_existingFilterWords)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_words(com.qualeren.sdk.internal.framework.database.FilterWordEntity).\n"
                  + " Expected:\n" + _infoFilterWords + "\n"
                  + " Found:\n" + _existingFilterWords);
        }
        // For keyboard_themes, json is expected with notNull false; a NOT NULL json column in the
        // file would not match.
        final HashMap<String, TableInfo.Column> _columnsKeyboardThemes = new HashMap<String, TableInfo.Column>(3);
        _columnsKeyboardThemes.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyboardThemes.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyboardThemes.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyboardThemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyboardThemes = new HashSet<TableInfo.Index>(1);
        _indicesKeyboardThemes.add(new TableInfo.Index("index_keyboard_themes_uid", true, Arrays.asList("uid")));
        final TableInfo _infoKeyboardThemes = new TableInfo("keyboard_themes", _columnsKeyboardThemes, _foreignKeysKeyboardThemes, _indicesKeyboardThemes);
        final TableInfo _existingKeyboardThemes = TableInfo.read(db, "keyboard_themes");
        if (! _infoKeyboardThemes.equals(_existingKeyboardThemes)) {
          return new RoomOpenHelper.ValidationResult(false, "keyboard_themes(com.qualeren.sdk.internal.framework.database.KeyboardThemeEntity).\n"
                  + " Expected:\n" + _infoKeyboardThemes + "\n"
                  + " Found:\n" + _existingKeyboardThemes);
        }
        // Fourteen products columns, mirroring the products CREATE statement, including the
        // nullable logo and sector text.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(14);
        _columnsProducts.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("sector", new TableInfo.Column("sector", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("offer_label", new TableInfo.Column("offer_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("mocha_rank", new TableInfo.Column("mocha_rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("root_domain", new TableInfo.Column("root_domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("site", new TableInfo.Column("site", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(1);
        _indicesProducts.add(new TableInfo.Index("index_products_uid", true, Arrays.asList("uid")));
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(db, "products");
        if (! _infoProducts.equals(_existingProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "products(com.qualeren.sdk.internal.framework.database.ProductEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // products_categories is expected with a cascading foreign key to products.rowid and two
        // indices, matching the brands pattern.
        final HashMap<String, TableInfo.Column> _columnsProductsCategories = new HashMap<String, TableInfo.Column>(3);
        _columnsProductsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsCategories.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsCategories.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductsCategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductsCategories.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION", Arrays.asList("rowid"), Arrays.asList("rowid")));
        final HashSet<TableInfo.Index> _indicesProductsCategories = new HashSet<TableInfo.Index>(2);
        _indicesProductsCategories.add(new TableInfo.Index("index_products_categories_category_rowid", true, Arrays.asList("category", "rowid")));
        _indicesProductsCategories.add(new TableInfo.Index("index_products_categories_rowid", false, Arrays.asList("rowid")));
        final TableInfo _infoProductsCategories = new TableInfo("products_categories", _columnsProductsCategories, _foreignKeysProductsCategories, _indicesProductsCategories);
        final TableInfo _existingProductsCategories = TableInfo.read(db, "products_categories");
        if (! _infoProductsCategories.equals(_existingProductsCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "products_categories(com.qualeren.sdk.internal.framework.database.ProductCategoryEntity).\n"
                  + " Expected:\n" + _infoProductsCategories + "\n"
                  + " Found:\n" + _existingProductsCategories);
        }
        // products_keywords is checked for no foreign keys and three indices keyed on keyword,
        // product_uid and uid.
        final HashMap<String, TableInfo.Column> _columnsProductsKeywords = new HashMap<String, TableInfo.Column>(4);
        _columnsProductsKeywords.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsKeywords.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsKeywords.put("product_uid", new TableInfo.Column("product_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsKeywords.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductsKeywords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductsKeywords = new HashSet<TableInfo.Index>(3);
        _indicesProductsKeywords.add(new TableInfo.Index("index_products_keywords_keyword", false, Arrays.asList("keyword")));
        _indicesProductsKeywords.add(new TableInfo.Index("index_products_keywords_product_uid", false, Arrays.asList("product_uid")));
        _indicesProductsKeywords.add(new TableInfo.Index("index_products_keywords_uid", true, Arrays.asList("uid")));
        final TableInfo _infoProductsKeywords = new TableInfo("products_keywords", _columnsProductsKeywords, _foreignKeysProductsKeywords, _indicesProductsKeywords);
        final TableInfo _existingProductsKeywords = TableInfo.read(db, "products_keywords");
        if (! _infoProductsKeywords.equals(_existingProductsKeywords)) {
          return new RoomOpenHelper.ValidationResult(false, "products_keywords(com.qualeren.sdk.internal.framework.database.ProductKeywordEntity).\n"
                  + " Expected:\n" + _infoProductsKeywords + "\n"
                  + " Found:\n" + _existingProductsKeywords);
        }
        // quicklinks is validated with uid as the key instead of a rowid column.
        final HashMap<String, TableInfo.Column> _columnsQuicklinks = new HashMap<String, TableInfo.Column>(5);
        // uid gets primary-key position 1 because PRIMARY KEY(`uid`) makes it the single key
        // column.
        _columnsQuicklinks.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuicklinks.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuicklinks.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuicklinks.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL affinity here must match the REAL type in createAllTables; INTEGER would fail the
        // comparison.
        _columnsQuicklinks.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuicklinks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuicklinks = new HashSet<TableInfo.Index>(1);
        _indicesQuicklinks.add(new TableInfo.Index("index_quicklinks_uid", true, Arrays.asList("uid")));
        final TableInfo _infoQuicklinks = new TableInfo("quicklinks", _columnsQuicklinks, _foreignKeysQuicklinks, _indicesQuicklinks);
        final TableInfo _existingQuicklinks = TableInfo.read(db, "quicklinks");
        if (! _infoQuicklinks.equals(_existingQuicklinks)) {
          return new RoomOpenHelper.ValidationResult(false, "quicklinks(com.qualeren.sdk.internal.framework.database.QuickLinkEntity).\n"
                  + " Expected:\n" + _infoQuicklinks + "\n"
                  + " Found:\n" + _existingQuicklinks);
        }
        // Three suggestions columns, all NOT NULL, with a unique uid index.
        final HashMap<String, TableInfo.Column> _columnsSuggestions = new HashMap<String, TableInfo.Column>(3);
        _columnsSuggestions.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestions.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestions.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuggestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuggestions = new HashSet<TableInfo.Index>(1);
        _indicesSuggestions.add(new TableInfo.Index("index_suggestions_uid", true, Arrays.asList("uid")));
        final TableInfo _infoSuggestions = new TableInfo("suggestions", _columnsSuggestions, _foreignKeysSuggestions, _indicesSuggestions);
        final TableInfo _existingSuggestions = TableInfo.read(db, "suggestions");
        if (! _infoSuggestions.equals(_existingSuggestions)) {
          return new RoomOpenHelper.ValidationResult(false, "suggestions(com.qualeren.sdk.internal.framework.database.SuggestionEntity).\n"
                  + " Expected:\n" + _infoSuggestions + "\n"
                  + " Found:\n" + _existingSuggestions);
        }
        // suggestions_categories is validated with the same shape as the other category tables,
        // with the foreign key pointing at suggestions.
        final HashMap<String, TableInfo.Column> _columnsSuggestionsCategories = new HashMap<String, TableInfo.Column>(3);
        _columnsSuggestionsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestionsCategories.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestionsCategories.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuggestionsCategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSuggestionsCategories.add(new TableInfo.ForeignKey("suggestions", "CASCADE", "NO ACTION", Arrays.asList("rowid"), Arrays.asList("rowid")));
        final HashSet<TableInfo.Index> _indicesSuggestionsCategories = new HashSet<TableInfo.Index>(2);
        _indicesSuggestionsCategories.add(new TableInfo.Index("index_suggestions_categories_category_rowid", true, Arrays.asList("category", "rowid")));
        _indicesSuggestionsCategories.add(new TableInfo.Index("index_suggestions_categories_rowid", false, Arrays.asList("rowid")));
        final TableInfo _infoSuggestionsCategories = new TableInfo("suggestions_categories", _columnsSuggestionsCategories, _foreignKeysSuggestionsCategories, _indicesSuggestionsCategories);
        final TableInfo _existingSuggestionsCategories = TableInfo.read(db, "suggestions_categories");
        if (! _infoSuggestionsCategories.equals(_existingSuggestionsCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "suggestions_categories(com.qualeren.sdk.internal.framework.database.SuggestionCategoryEntity).\n"
                  + " Expected:\n" + _infoSuggestionsCategories + "\n"
                  + " Found:\n" + _existingSuggestionsCategories);
        }
        // Eight triggers columns; conditions and rate_limit_minutes are the NOT NULL ones besides
        // rowid and uid.
        final HashMap<String, TableInfo.Column> _columnsTriggers = new HashMap<String, TableInfo.Column>(8);
        _columnsTriggers.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriggers.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriggers.put("advert_id", new TableInfo.Column("advert_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriggers.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriggers.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriggers.put("rate_limit_minutes", new TableInfo.Column("rate_limit_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriggers.put("last_displayed", new TableInfo.Column("last_displayed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriggers.put("conditions", new TableInfo.Column("conditions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTriggers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTriggers = new HashSet<TableInfo.Index>(1);
        _indicesTriggers.add(new TableInfo.Index("index_triggers_uid", true, Arrays.asList("uid")));
        final TableInfo _infoTriggers = new TableInfo("triggers", _columnsTriggers, _foreignKeysTriggers, _indicesTriggers);
        final TableInfo _existingTriggers = TableInfo.read(db, "triggers");
        if (! _infoTriggers.equals(_existingTriggers)) {
          return new RoomOpenHelper.ValidationResult(false, "triggers(com.qualeren.sdk.internal.framework.database.TriggerEntity).\n"
                  + " Expected:\n" + _infoTriggers + "\n"
                  + " Found:\n" + _existingTriggers);
        }
        // Ten vibes columns, with created_at and mocha_rank expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVibes = new HashMap<String, TableInfo.Column>(10);
        _columnsVibes.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVibes.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVibes.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVibes.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVibes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVibes.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVibes.put("mocha_rank", new TableInfo.Column("mocha_rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVibes.put("featured", new TableInfo.Column("featured", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVibes.put("creatives", new TableInfo.Column("creatives", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVibes.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVibes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVibes = new HashSet<TableInfo.Index>(1);
        _indicesVibes.add(new TableInfo.Index("index_vibes_uid", true, Arrays.asList("uid")));
        final TableInfo _infoVibes = new TableInfo("vibes", _columnsVibes, _foreignKeysVibes, _indicesVibes);
        final TableInfo _existingVibes = TableInfo.read(db, "vibes");
        if (! _infoVibes.equals(_existingVibes)) {
          return new RoomOpenHelper.ValidationResult(false, "vibes(com.qualeren.sdk.internal.framework.database.VibeEntity).\n"
                  + " Expected:\n" + _infoVibes + "\n"
                  + " Found:\n" + _existingVibes);
        }
        // vibes_categories is the last table checked; its foreign key targets vibes.rowid with
        // cascading delete.
        final HashMap<String, TableInfo.Column> _columnsVibesCategories = new HashMap<String, TableInfo.Column>(3);
        _columnsVibesCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVibesCategories.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVibesCategories.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVibesCategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVibesCategories.add(new TableInfo.ForeignKey("vibes", "CASCADE", "NO ACTION", Arrays.asList("rowid"), Arrays.asList("rowid")));
        final HashSet<TableInfo.Index> _indicesVibesCategories = new HashSet<TableInfo.Index>(2);
        _indicesVibesCategories.add(new TableInfo.Index("index_vibes_categories_category_rowid", true, Arrays.asList("category", "rowid")));
        _indicesVibesCategories.add(new TableInfo.Index("index_vibes_categories_rowid", false, Arrays.asList("rowid")));
        final TableInfo _infoVibesCategories = new TableInfo("vibes_categories", _columnsVibesCategories, _foreignKeysVibesCategories, _indicesVibesCategories);
        final TableInfo _existingVibesCategories = TableInfo.read(db, "vibes_categories");
        if (! _infoVibesCategories.equals(_existingVibesCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "vibes_categories(com.qualeren.sdk.internal.framework.database.VibeCategoryEntity).\n"
                  + " Expected:\n" + _infoVibesCategories + "\n"
                  + " Found:\n" + _existingVibesCategories);
        }
        // All seventeen tables matched, so the result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ef4f05cc4e9020eadf73ba93bbf59abd", "a55bad2c0ee345e5dde790c18c2cc42f");
    // A null configuration.name gives an in-memory database; otherwise it names the file inside
    // the app's database directory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so the concrete SQLite binding is chosen there
    // rather than here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that turns writes on the listed tables into observer notifications for
  // queries that watch them.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; each map would
    // need entries if such tables or views were added.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly; a table missing from this list does not
    // get its writes reported to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "adverts","analytics","banners","brands","brands_categories","brands_keywords","filter_words","keyboard_themes","products","products_categories","products_keywords","quicklinks","suggestions","suggestions_categories","triggers","vibes","vibes_categories");
  }

  // Deletes every row from every entity table but keeps the schema and room_master_table, then
  // compacts the file.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below can
    // take a long time.
    super.assertNotMainThread();
    // The writable database is fetched before the try block, so the finally block can use it for
    // the checkpoint and VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all seventeen deletes, so a failure part-way rolls back and leaves
      // every table as it was.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Each table is listed once; a table added to the schema is not cleared until it is added
      // here.
      _db.execSQL("DELETE FROM `adverts`");
      _db.execSQL("DELETE FROM `analytics`");
      _db.execSQL("DELETE FROM `banners`");
      _db.execSQL("DELETE FROM `brands`");
      _db.execSQL("DELETE FROM `brands_categories`");
      _db.execSQL("DELETE FROM `brands_keywords`");
      _db.execSQL("DELETE FROM `filter_words`");
      _db.execSQL("DELETE FROM `keyboard_themes`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `products_categories`");
      _db.execSQL("DELETE FROM `products_keywords`");
      _db.execSQL("DELETE FROM `quicklinks`");
      _db.execSQL("DELETE FROM `suggestions`");
      _db.execSQL("DELETE FROM `suggestions_categories`");
      _db.execSQL("DELETE FROM `triggers`");
      _db.execSQL("DELETE FROM `vibes`");
      _db.execSQL("DELETE FROM `vibes_categories`");
      // Without this mark, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction level is always released.
      super.endTransaction();
      // A FULL checkpoint moves WAL content into the main file so that VACUUM can reclaim the
      // freed pages; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller had an outer transaction open, endTransaction closed only the inner level
      // and VACUUM would fail inside a transaction, so it is skipped in that case.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file and releases the pages emptied by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // app.callbacks.y_2 names createOpenHelper, createInvalidationTracker and clearAllTables f, e
  // and c; these hand on to the methods above.
  @Override
  public SupportSQLiteOpenHelper f(app.callbacks.n_2 config) {
    // Passes the real field of config on to createOpenHelper.
    return createOpenHelper(config.real);
  }

  @Override
  public InvalidationTracker e() {
    // Returns a new tracker each time it is called; keeping a single instance is left to the
    // caller.
    return createInvalidationTracker();
  }

  @Override
  public void c() {
    // Carries the same main-thread check and transaction behaviour as clearAllTables.
    clearAllTables();
  }

  // Tells Room which type converters each DAO needs, so it can check that all of them were
  // supplied to the builder.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so none of them needs a converter supplied from outside.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdvertDao.class, Collections.emptyList());
    _typeConvertersMap.put(LinkDao.class, Collections.emptyList());
    _typeConvertersMap.put(BannerDao.class, Collections.emptyList());
    _typeConvertersMap.put(BrandDao.class, Collections.emptyList());
    _typeConvertersMap.put(BrandSearchDao.class, Collections.emptyList());
    _typeConvertersMap.put(FilterWordDao.class, Collections.emptyList());
    _typeConvertersMap.put(KeyboardThemeDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProductDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProductSearchDao.class, Collections.emptyList());
    _typeConvertersMap.put(QuickLinkDao.class, Collections.emptyList());
    _typeConvertersMap.put(SuggestionDao.class, Collections.emptyList());
    _typeConvertersMap.put(SuggestionDao2.class, Collections.emptyList());
    _typeConvertersMap.put(VibeDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Returns the one LinkDao for this database, creating it on first call.
  @Override
  public LinkDao linkDao() {
    // Fast path: once the volatile field is set, callers skip the lock completely.
    if (analyticDao != null) {
      return analyticDao;
    } else {
      // All DAO getters lock on this, so first-time creation of different DAOs on different
      // threads happens one at a time.
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and acquiring the lock; without this, two instances could be built.
        if(analyticDao == null) {
          // The getter hands out AnalyticsDao_Impl under the LinkDao type, so the
          // implementation class name differs from the interface name.
          analyticDao = new AnalyticsDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets the instance that this thread or an earlier
        // one published.
        return analyticDao;
      }
    }
  }

  // Returns the shared BannerDao, built on first use.
  @Override
  public BannerDao bannerDao() {
    // An unlocked read is enough here once the field is non-null, because of volatile.
    if (bannerDao != null) {
      return bannerDao;
    } else {
      synchronized(this) {
        if(bannerDao == null) {
          // BannerDatabaseDao receives this database as its constructor argument.
          bannerDao = new BannerDatabaseDao(this);
        }
        return bannerDao;
      }
    }
  }

  // Returns the shared BrandSearchDao, built on first use.
  @Override
  public BrandSearchDao brandSearchDao() {
    if (brandSearchDao != null) {
      return brandSearchDao;
    } else {
      synchronized(this) {
        if(brandSearchDao == null) {
          // The BrandSearchDao type is filled with a BrandKeywordDao_Impl instance bound to this
          // database.
          brandSearchDao = new BrandKeywordDao_Impl(this);
        }
        return brandSearchDao;
      }
    }
  }

  // Returns the shared ProductDao, built on first use under the same lock as the other getters.
  @Override
  public ProductDao productDao() {
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        if(productDao == null) {
          // ProductDaoImpl is created once and stored in the volatile field for later unlocked
          // reads.
          productDao = new ProductDaoImpl(this);
        }
        return productDao;
      }
    }
  }

  // Returns the shared ProductSearchDao, built on first use.
  @Override
  public ProductSearchDao productSearchDao() {
    if (productSearchDao != null) {
      return productSearchDao;
    } else {
      synchronized(this) {
        if(productSearchDao == null) {
          // ProductSearchDao is backed by ProductKeywordDao, matching the products_keywords
          // table rather than the interface name.
          productSearchDao = new ProductKeywordDao(this);
        }
        return productSearchDao;
      }
    }
  }

  // The getter named triggerDao returns the SuggestionDao2 type and caches it in the triggerDao
  // field.
  @Override
  public SuggestionDao2 triggerDao() {
    if (triggerDao != null) {
      return triggerDao;
    } else {
      synchronized(this) {
        if(triggerDao == null) {
          // TriggerDatabaseDao is the class created to fill the SuggestionDao2 slot.
          triggerDao = new TriggerDatabaseDao(this);
        }
        return triggerDao;
      }
    }
  }

  // Returns the shared AdvertDao, built on first use.
  @Override
  public AdvertDao advertDao() {
    if (advertDao != null) {
      return advertDao;
    } else {
      synchronized(this) {
        if(advertDao == null) {
          // AdvertDao_Impl is built with this database and then reused by every later caller.
          advertDao = new AdvertDao_Impl(this);
        }
        return advertDao;
      }
    }
  }

  // Returns the shared BrandDao, built on first use.
  @Override
  public BrandDao brandDao() {
    if (brandDao != null) {
      return brandDao;
    } else {
      synchronized(this) {
        if(brandDao == null) {
          // Only the first thread to get the lock while the field is null creates BrandDao_Impl.
          brandDao = new BrandDao_Impl(this);
        }
        return brandDao;
      }
    }
  }

  // Returns the shared FilterWordDao, built on first use.
  @Override
  public FilterWordDao filterWordDao() {
    if (filterWordDao != null) {
      return filterWordDao;
    } else {
      synchronized(this) {
        if(filterWordDao == null) {
          // FilterWordDatabaseDao is built with this database and kept for later calls.
          filterWordDao = new FilterWordDatabaseDao(this);
        }
        return filterWordDao;
      }
    }
  }

  // Returns the shared KeyboardThemeDao, built on first use.
  @Override
  public KeyboardThemeDao keyboardThemeDao() {
    if (keyboardThemeDao != null) {
      return keyboardThemeDao;
    } else {
      synchronized(this) {
        if(keyboardThemeDao == null) {
          // KeyboardThemeDao_Impl is created at most once per database instance.
          keyboardThemeDao = new KeyboardThemeDao_Impl(this);
        }
        return keyboardThemeDao;
      }
    }
  }

  // Returns the shared QuickLinkDao, built on first use.
  @Override
  public QuickLinkDao quickLinkDao() {
    if (quickLinkDao != null) {
      return quickLinkDao;
    } else {
      synchronized(this) {
        if(quickLinkDao == null) {
          // QuickLinkDao_Impl is stored in the volatile field so later calls skip the lock.
          quickLinkDao = new QuickLinkDao_Impl(this);
        }
        return quickLinkDao;
      }
    }
  }

  // Returns the shared SuggestionDao, built on first use.
  @Override
  public SuggestionDao suggestionDao() {
    if (suggestionDao != null) {
      return suggestionDao;
    } else {
      synchronized(this) {
        if(suggestionDao == null) {
          // SuggestionDaoImpl is created under the lock only while the field is still null.
          suggestionDao = new SuggestionDaoImpl(this);
        }
        return suggestionDao;
      }
    }
  }

  // Returns the shared VibeDao, built on first use.
  @Override
  public VibeDao vibeDao() {
    if (vibeDao != null) {
      return vibeDao;
    } else {
      synchronized(this) {
        if(vibeDao == null) {
          // VibeDaoImpl is built with this database; the volatile write publishes it to other
          // threads.
          vibeDao = new VibeDaoImpl(this);
        }
        return vibeDao;
      }
    }
  }
}
