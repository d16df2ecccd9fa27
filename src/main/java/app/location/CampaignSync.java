/*
 * Runs three unrelated jobs through six Object fields, and what those fields mean depends on which
 * constructor was used. The SyncType constructor stores what is needed to fetch a data ref through
 * SyncApi and to save a SyncPreference. The Matrix constructor stores a square array and two
 * output arrays, then runs the no-argument storePreference reduction at once. The location
 * constructor stores the pieces that accept() uses to register a request with a
 * LocationServiceClient. Each method casts the fields to the types its own constructor stored, so
 * calling it on an instance built by a different constructor throws ClassCastException.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.qualeren.sdk.internal.ImageUtilsKt;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.data.SyncPreference;
import com.qualeren.sdk.internal.framework.data.SyncType;
import com.qualeren.sdk.sync.api.ApiDataRefResponse;
import com.qualeren.sdk.sync.api.QuickLinkConfigApi;
import com.qualeren.sdk.sync.api.SyncApi;

import retrofit2.Response;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import linalg.Matrix;
import locationimpl.InternalLocationRequest;
import locationimpl.LocationServiceClient;
import numeric.MatrixOps;
import strings.BuilderStrings;
import tasks.TaskSource;
import text.QueryBuilder;
import textutil.Strings;
import textutil.TextPattern;

import java.util.Arrays;
import java.util.Objects;

public final class CampaignSync implements RemoteCall {

   /**
    * The field names fit only the sync role. For example, campaignId holds a SyncType, a
    * double[][] matrix or a LocationClient, depending on the constructor.
    */
   public Object campaignId;
   public Object context;
   public Object preferences;
   public Object syncDataApi;
   public Object syncDiffApi;
   public Object clientConfigLoader;

   /**
    * Every argument is checked for null before it is stored, so the sync methods always find each
    * field set.
    */
   public CampaignSync(SyncType campaignId, Context context, Preferences preferences, QuickLinkConfigApi syncDataApi, SyncApi syncDiffApi, ClientConfigRepository clientConfigLoader) {
      Intrinsics.checkNotNullParameter(campaignId, "campaignId");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      Intrinsics.checkNotNullParameter(syncDataApi, "syncDataApi");
      Intrinsics.checkNotNullParameter(syncDiffApi, "syncDiffApi");
      Intrinsics.checkNotNullParameter(clientConfigLoader, "clientConfigLoader");
      this.campaignId = campaignId;
      this.context = context;
      this.preferences = preferences;
      this.syncDataApi = syncDataApi;
      this.syncDiffApi = syncDiffApi;
      this.clientConfigLoader = clientConfigLoader;
   }

   /**
    * Reads the preference stored under the SyncType's syncKey, which is the same key that
    * storePreference(ref, source, data) puts into the SyncPreference it saves.
    */
   public SyncPreference getPreference() {
      return ((Preferences) this.preferences).getSyncPreference(((SyncType) this.campaignId).syncKey);
   }

   /**
    * Builds a path from the SyncType ordinal and calls SyncApi synchronously with execute(),
    * blocking until the response arrives. It returns the key from the response body, or null when
    * the response is unsuccessful or has no body. Example: ordinal 1 with channel name c gives
    * "banners/c/head".
    */
   public String fetchDataRef(String ref) {
      try {
         ClientConfigRepository configRepository = (ClientConfigRepository) this.clientConfigLoader;
         SyncType syncType = (SyncType) this.campaignId;
         Objects.requireNonNull(configRepository);
         Intrinsics.checkNotNullParameter(syncType, "campaignId");
         String path;
         // Ordinals 0 to 12 each choose a path segment and a channel key. The segment and the key
         // differ for brands/brand and vibes/vibe. Ordinal 4 uses the client config's campaign id
         // in place of a channel name. Any other ordinal throws NoWhenBranchMatchedException.
         switch (syncType.ordinal()) {
         case 0:
            path = QueryBuilder.create("ads/").append(configRepository.getChannelName("ads")).append("/head").toString();
            break;
         case 1:
            path = QueryBuilder.create("banners/").append(configRepository.getChannelName("banners")).append("/head").toString();
            break;
         case 2:
            path = QueryBuilder.create("brands/").append(configRepository.getChannelName("brand")).append("/head").toString();
            break;
         case 3:
            path = QueryBuilder.create("brandkeywords/").append(configRepository.getChannelName("brandkeywords")).append("/head").toString();
            break;
         case 4:
            path = BuilderStrings.appendAll(QueryBuilder.create("config/"), configRepository.getClientConfig().getCampaignId(), "/head");
            break;
         case 5:
            path = QueryBuilder.create("filterwords/").append(configRepository.getChannelName("filterwords")).append("/head").toString();
            break;
         case 6:
            path = QueryBuilder.create("keyboardthemes/").append(configRepository.getChannelName("keyboardthemes")).append("/head").toString();
            break;
         case 7:
            path = QueryBuilder.create("product/").append(configRepository.getChannelName("product")).append("/head").toString();
            break;
         case 8:
            path = QueryBuilder.create("productkeywords/").append(configRepository.getChannelName("productkeywords")).append("/head").toString();
            break;
         case 9:
            path = QueryBuilder.create("quicklinks/").append(configRepository.getChannelName("quicklinks")).append("/head").toString();
            break;
         case 10:
            path = QueryBuilder.create("suggestions/").append(configRepository.getChannelName("suggestions")).append("/head").toString();
            break;
         case 11:
            path = QueryBuilder.create("triggers/").append(configRepository.getChannelName("triggers")).append("/head").toString();
            break;
         case 12:
            path = QueryBuilder.create("vibes/").append(configRepository.getChannelName("vibe")).append("/head").toString();
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         // A known ref replaces the "head" segment of the path.
         String requestPath = ref != null ? Strings.replace(path, "head", ref, false, 4) : path;
         // Network and conversion failures from execute() surface as exceptions and go to the
         // catch below.
         Response response = ((SyncApi) this.syncDiffApi).fetchRef(requestPath).execute();
         if (response.isSuccessful()) {
            ApiDataRefResponse body = (ApiDataRefResponse) response.body();
            if (body != null) {
               return body.getKey();
            }
         }

         return null;
      } catch (Throwable error) {
         // sneakyThrow never returns. The leading throw only lets the compiler treat this as the
         // end of the method, and the caught Throwable, checked or not, propagates unchanged.
         throw sneakyThrow(error);
      }
   }

   /**
    * Saves a SyncPreference for this SyncType as a JSON string in SharedPreferences, stamped with
    * the app version and the current wall-clock time in milliseconds. apply() updates the
    * in-memory values at once and writes to disk in the background.
    */
   public void storePreference(String ref, String source, String data) {
      try {
         Preferences prefs = (Preferences) this.preferences;
         String syncKey = ((SyncType) this.campaignId).syncKey;
         Context appContext = (Context) this.context;
         Intrinsics.checkNotNullParameter(appContext, "context");
         PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 128);
         String versionName = packageInfo.versionName;
         // Uses versionName when it is present. When it is null, it falls back to the numeric
         // version code, read with getLongVersionCode on API 28 and above and with the int
         // versionCode on older releases.
         String version = versionName == null
               ? Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode())
               : String.valueOf(packageInfo.versionCode) : versionName;
         long currentTimeMillis = System.currentTimeMillis();
         SyncPreference preference = new SyncPreference(syncKey, source, ref, version, data, currentTimeMillis);
         Objects.requireNonNull(prefs);
         String json = prefs.adapter.toJson(preference);
         prefs.getSharedPreferences().edit().putString(preference.getKey(), json).apply();
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // Householder reduction of the square matrix to tridiagonal form: the diagonal goes to
   // context, the off-diagonal to preferences.
   public void storePreference() {
      // Works in place. Each row's entries to the right of the diagonal are overwritten with that
      // row's Householder vector v, and only entries whose column is at least their row are read
      // or written. A 1x1 matrix skips the loop and just copies its single entry.
      int length = ((double[][]) this.campaignId).length;
      double[] work = new double[length];
      int last = length - 1;
      if (last > 0) {
         int row = 0;

         while (true) {
            int next = row + 1;
            double[] rowValues = ((double[][]) this.campaignId)[row];
            ((double[]) this.context)[row] = rowValues[row];
            double dot = 0.0;
            double sumSquares;
            if (next < length) {
               int col = next;
               sumSquares = 0.0;
               while (true) {
                  int following = col + 1;
                  double value = rowValues[col];
                  sumSquares += value * value;
                  if (following >= length) {
                     break;
                  }
                  col = following;
               }
            } else {
               sumSquares = 0.0;
            }

            double alpha;
            // alpha takes the sign opposite to rowValues[next], so rowValues[next] - alpha adds
            // magnitudes and cannot cancel. A zero leading entry takes the positive root.
            if (rowValues[next] > 0.0) {
               alpha = -Math.sqrt(sumSquares);
            } else {
               alpha = Math.sqrt(sumSquares);
            }

            ((double[]) this.preferences)[row] = alpha;
            // A zero alpha means every entry right of the diagonal is already zero, so no
            // reflection is applied. Example for [[a, 3], [3, d]]: alpha = -3, rowValues[1]
            // becomes 6, scale = 1/18, work[1] = d/3, dot = 2d, correction = d/18, work[1] falls
            // to 0, and A[1][1] stays d. The outputs are diagonal [a, d] and off-diagonal [-3].
            if (alpha != 0.0) {
               rowValues[next] -= alpha;
               // scale equals 2 / |v|², because after the subtraction above |v|² = alpha² -
               // 2·alpha·x + alpha² = -2·alpha·rowValues[next].
               double scale = -1 / (alpha * rowValues[next]);
               // work accumulates in the loops below, so its trailing part must start at zero for
               // each row.
               Arrays.fill(work, next, length, 0.0);
               // Forms work = scale · A·v over the trailing block from the upper triangle alone.
               // Each stored entry A[col][inner] adds to sum for row col and to work[inner] for
               // row inner, and the second add stands in for the symmetric lower entry.
               if (next < length) {
                  int col = next;
                  while (true) {
                     int following = col + 1;
                     double[] colValues = ((double[][]) this.campaignId)[col];
                     double factor = rowValues[col];
                     double sum = colValues[col] * factor;
                     if (following < length) {
                        int inner = following;
                        while (true) {
                           int innerNext = inner + 1;
                           double entry = colValues[inner];
                           sum = rowValues[inner] * entry + sum;
                           work[inner] = entry * factor + work[inner];
                           if (innerNext >= length) {
                              break;
                           }
                           inner = innerNext;
                        }
                     }
                     work[col] = (work[col] + sum) * scale;
                     if (following >= length) {
                        break;
                     }
                     col = following;
                  }
               }

               if (next < length) {
                  int col = next;
                  while (true) {
                     int following = col + 1;
                     dot += work[col] * rowValues[col];
                     if (following >= length) {
                        break;
                     }
                     col = following;
                  }
               }

               // Subtracting v · (scale/2)(work·v) turns work into w. With that w, the rank-two
               // update below, A - v·wᵀ - w·vᵀ, equals the two-sided reflection H·A·H.
               double correction = scale / 2 * dot;
               if (next < length) {
                  int col = next;
                  while (true) {
                     int following = col + 1;
                     work[col] -= rowValues[col] * correction;
                     if (following >= length) {
                        break;
                     }
                     col = following;
                  }
               }

               // Updates only the upper triangle of the trailing block. rowValues is outside that
               // block, so it keeps v.
               if (next < length) {
                  int col = next;
                  while (true) {
                     int following = col + 1;
                     double[] colValues = ((double[][]) this.campaignId)[col];
                     if (col < length) {
                        int inner = col;
                        while (true) {
                           int innerNext = inner + 1;
                           double entry = colValues[inner];
                           double product = rowValues[col] * work[inner];
                           colValues[inner] = entry - (work[col] * rowValues[inner] + product);
                           if (innerNext >= length) {
                              break;
                           }
                           inner = innerNext;
                        }
                     }
                     if (following >= length) {
                        break;
                     }
                     col = following;
                  }
               }
            }

            // The last row needs no reflection, so the loop stops after row last - 1.
            if (next >= last) {
               break;
            }

            row = next;
         }
      }

      ((double[]) this.context)[last] = ((double[][]) this.campaignId)[last][last];
   }

   /**
    * Registers the stored request with the service client while holding the registry object's
    * monitor. The request first takes the client's tag. The given task source is resolved by a
    * LocationStatusCallback, which on finish completes a new CacheManager built from the stored
    * client, remote call, callback and cache manager. A null stored client throws
    * NullPointerException before anything is registered.
    */
   @Override
   public void accept(Object client, Object taskSource) throws RemoteException {
      LocationClient locationClient = (LocationClient) this.campaignId;
      LocationRemoteCall remoteCall = (LocationRemoteCall) this.context;
      LocationCallback callback = (LocationCallback) this.preferences;
      CacheManager cacheManager = (CacheManager) this.syncDataApi;
      InternalLocationRequest request = (InternalLocationRequest) this.syncDiffApi;
      ListenerHolder listenerHolder = (ListenerHolder) this.clientConfigLoader;
      LocationServiceClient serviceClient = (LocationServiceClient) client;
      TaskSource source = (TaskSource) taskSource;
      Objects.requireNonNull(locationClient);
      LocationStatusCallback statusCallback = new LocationStatusCallback(source, new CacheManager(locationClient, remoteCall, callback, cacheManager));
      request.tag = locationClient.tag;
      synchronized (serviceClient.registry) {
         serviceClient.registry.register(request, listenerHolder, statusCallback);
      }
   }

   /**
    * Stores the location pieces without null checks. A null client is rejected only later, in
    * accept().
    */
   public CampaignSync(LocationClient client, LocationRemoteCall remoteCall, LocationCallback callback, CacheManager cacheManager, InternalLocationRequest request, ListenerHolder listenerHolder) {
      this.campaignId = client;
      this.context = remoteCall;
      this.preferences = callback;
      this.syncDataApi = cacheManager;
      this.syncDiffApi = request;
      this.clientConfigLoader = listenerHolder;
   }

   /**
    * Converts the matrix to a double[][] and allocates a diagonal of length n and an off-diagonal
    * of length n - 1, then reduces right away, so the results are ready once construction ends. A
    * non-square matrix throws ArithmeticException naming its shape. A size of 0 makes new
    * double[size - 1] throw NegativeArraySizeException.
    */
   public CampaignSync(Matrix matrix) {
      Intrinsics.checkNotNullParameter(matrix, "matrix");
      if (!MatrixOps.isSquare(matrix)) {
         throw new ArithmeticException(Intrinsics.stringPlus("Non Square Matrix ", matrix.shape()));
      }

      int size = MatrixOps.size(matrix);
      this.campaignId = MatrixOps.toArray(matrix);
      this.context = new double[size];
      this.preferences = new double[size - 1];
      this.syncDataApi = null;
      this.syncDiffApi = null;
      this.clientConfigLoader = null;
      this.storePreference();
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original Throwable is thrown as it is, while
      // callers need not declare it.
      throw (T) thrown;
   }
}
