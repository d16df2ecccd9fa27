/*
 * Model that loads a hidden-Markov decoding setup from three files in the app's files directory
 * and keeps the parts the predictor reads. loadModel passes BaseModel a callable that looks in
 * viterbi/<modelName> for transition_matrix.csv, hmm_states.json and keywords.json. It builds the
 * transition matrix and observed series, builds the StateTable decoder when keywords and a state
 * configuration are present, and then returns the caller's callback result. If a file is missing,
 * the callable returns false without calling the callback. unloadModel clears the matrix and
 * series before invoking its callback. The sequence tracker and z-score window are created once,
 * in the constructor.
 */
package app.decode;

import app.decode.model.KeywordStore;
import app.decode.model.Sequences;
import app.decode.model.TransitionMatrix;

import com.qualeren.sdk.ml.internal.viterbi.data.StateConfiguration;

import viterbi.ViterbiFiles;
import viterbi.ViterbiFilesScheduler;

import gh.m_2;

import java.io.File;
import java.util.Map;

import models.BaseModel;

import kotlin.jvm.internal.Lambda;

import scoring.ZScoreCalculator;

import series.ObservedSeries;

import statetable.StateTable;

public final class ViterbiModel
extends BaseModel {
    /**
     * Its context supplies the files directory under which model files are looked up.
     */
    public final ViterbiFilesScheduler filesLibrary;
    /**
     * Set only when keywords and a state configuration both load. unloadModel leaves it unchanged.
     */
    public StateTable decoder;
    public ObservedSeries hmmStates;
    public final Sequences sequenceTracker;
    public TransitionMatrix transitionMatrix;
    public final ViterbiEngine triggerMechanism;
    public final ZScoreCalculator windowBuffer;

    public ViterbiModel(String modelName, String modelVersion, String engine, ViterbiFilesScheduler fileLibrary, ViterbiEngine viterbiTriggerMechanism) {
        super(modelName, modelVersion, engine, fileLibrary);
        this.filesLibrary = fileLibrary;
        this.triggerMechanism = viterbiTriggerMechanism;

        final Sequences sequences = new Sequences();
        this.sequenceTracker = sequences;
        final ZScoreCalculator windowBuffer = new ZScoreCalculator(11);
        this.windowBuffer = windowBuffer;
    }

    @Override
    public boolean loadModel(qh.a_2<Boolean> callback) {

        // Returns false when any of the three files is missing; otherwise it returns whatever the
        // caller's callback returns after the fields are set.
        final class LoadModelCallable extends Lambda implements qh.a_2 {
            @Override
            public Object c() {
                ViterbiModel model = ViterbiModel.this;
                // Model files live in filesDir/viterbi/<modelName>
                File filesDir = model.filesLibrary.context.getFilesDir();
                File directory = new File(filesDir, "viterbi/" + model.modelName);
                // Creates the model directory when absent, so a first run finds an empty directory
                // and falls through to the missing-files branch.
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File transitionMatrixFile = new File(directory, "transition_matrix.csv");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File hmmStatesFile = new File(directory, "hmm_states.json");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File keywordsFile = new File(directory, "keywords.json");
                ViterbiFiles modelFiles;
                // All three files are required. With one missing, no field is touched, so values
                // from an earlier load stay in place.
                if (transitionMatrixFile.exists() && hmmStatesFile.exists() && keywordsFile.exists()) {
                    modelFiles = new ViterbiFiles(transitionMatrixFile, hmmStatesFile, keywordsFile);
                } else {
                    modelFiles = null;
                }
                boolean result = false;

                if (modelFiles != null) {
                    model.transitionMatrix = new TransitionMatrix(modelFiles.transitionMatrixFile);
                    model.hmmStates = new ObservedSeries<>(modelFiles.stateConfigurationFile);
                    final KeywordStore keywordStore = new KeywordStore(modelFiles.keywordsFile);

                    Map keywords = keywordStore.keywords;
                    // When keywords or the series value is null, the decoder keeps its previous
                    // value, but the callback below still runs.
                    if (keywords != null) {
                        ObservedSeries observedSeries = model.hmmStates;
                        if (observedSeries != null) {
                            StateConfiguration stateConfiguration = (StateConfiguration) observedSeries.value;
                            if (stateConfiguration != null) {
                                model.decoder = new StateTable(keywords, stateConfiguration);
                            }
                        }
                    }
                    // Runs after the matrix, series and decoder are assigned, so the callback sees
                    // the newly loaded state.
                    result = callback.c().booleanValue();
                }
                return result;

            }

            public LoadModelCallable() {
                // Arity 0, matching the no-argument c().
                super(0);
            }

        }

        boolean loaded = super.loadModel(new LoadModelCallable());
        return loaded;
    }

    @Override
    public boolean unloadModel(qh.a_2<m_2> unloadCallback) {

        final class UnloadModelCallable extends Lambda implements qh.a_2 {
            @Override
            public Object c() {
                ViterbiModel model = ViterbiModel.this;
                // Only the matrix and series are dropped; the decoder, sequence tracker and window
                // buffer survive an unload.
                model.transitionMatrix = null;
                model.hmmStates = null;
                // Called after the fields are cleared, so the callback observes the unloaded
                // state.
                unloadCallback.c();
                return m_2.a;
            }

            public UnloadModelCallable() {
                super(0);
            }
        }

        return super.unloadModel(new UnloadModelCallable());
    }
}
