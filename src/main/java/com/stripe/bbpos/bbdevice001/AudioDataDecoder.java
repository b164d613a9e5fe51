/*
 * Turns a stream of 16-bit audio samples into bits for an FskDecoder, one processSample call per
 * sample. Each call writes the sample into 64-slot ring buffers and shapes it according to
 * DecoderMode: an IIR filter, raw peak picking, or peak picking on a differenced signal. The
 * result is sliced into high (Short.MAX_VALUE) and low (Short.MIN_VALUE) levels, and alternating
 * level changes are looked for ten samples back. The spacing between those edges drives the IDLE,
 * PREAMBLE and DATA state kept in the FskDecoder: evenly spaced edges start PREAMBLE, a qualified
 * preamble starts DATA, and in DATA the buffered intervals are matched against timing patterns and
 * fed to the decoder one bit at a time. Callers check processSample's result or
 * isFrameAvailable(), fetch bytes with getDecodedData(), and call reset() to start over.
 */
package com.stripe.bbpos.bbdevice001;

/**
 * Every filter tap, lag index and edge interval depends on the previous call, so one instance must
 * see one stream's samples in order, one processSample call per sample, with reset() between
 * streams.
 */
final class AudioDataDecoder {
	/**
	 * Holds the IDLE, PREAMBLE and DATA state, supplies the samples-per-bit figure and timing
	 * windows used below, and receives each decided bit through feedBit.
	 */
	private FskDecoder frameDetector;
    //region Fields
    private static final int SAMPLE_BUF_SIZE = 64;

    /**
     * Number of recent peak values averaged into each threshold. resetThresholds and
     * updateThresholds walk both peak buffers with loops bounded by FALLING_BUF_SIZE, so
     * RISING_BUF_SIZE has to stay equal to it.
     */
    private static final int FALLING_BUF_SIZE = 24;
    private static final int RISING_BUF_SIZE = 24;

    /**
     * Number of preamble edge intervals in the moving average. The same number is the minimum
     * preambleCount before DATA may start, so every slot holds a real interval by the time
     * windowMean is checked.
     */
    private static final int WINDOW_BUF_SIZE = 48;
    /**
     * MOTOROLA mode skips peak detection for this many calls after a level flip. reset() also
     * loads it, so the first seven calls after a reset only copy levels forward.
     */
    private static final int HOLD_COUNT = 7;
    /**
     * Default slicing level: filtered values at or above +300 read as high, at or below -300 as
     * low, and anything between keeps the last level.
     */
    private static final int THRESH0 = 300;

    /**
     * Interval bounds in samples between MOTOROLA peaks. Intervals of 15, 16 or 17 samples fall
     * strictly inside and are ignored; 14 or less, or 18 or more, flip the level.
     */
    private static final int MOTOROLA_DECODE_9600_START_LIMIT = 14;
    private static final int MOTOROLA_DECODE_9600_END_LIMIT = 18;

    /**
     * Smallest raw sample value a MOTOROLA local maximum must reach to count as a peak.
     */
    private static final long MOTOROLA_MIN_SIZE_FOR_9600 = 7000;
    
    /**
     * Diff modes: a same-polarity peak within this many samples of the previous one replaces it,
     * and after more than this many samples the previous peak's polarity is forgotten.
     */
    private static final int DIFF_DECODE_PEAK_MINIMUM_SAMPLE_COUNT = 30;
    /**
     * Cooldown loaded after a DiffNew2K peak and at reset. It is decremented in the same call, so
     * the next peak can be flagged no sooner than eight calls later.
     */
    private static final int DIFF_DECODE_PEAK_DETECTED_BRANCH = 8;
    /**
     * Chooses which shaping branch processSample runs; set only in the constructor.
     */
    private DecoderMode mode;
    
    /**
     * Bit masks tested against decoderFlags one by one, so any combination can be set. The 0x02
     * bit makes NORMAL mode filter every sample, not only while a frame is being decoded.
     */
    private static final int DEFAULT_DECODER_FLAGS_V2 = 2;
    /**
     * NORMAL mode without 0x02: raw samples are copied to filtered unconditionally, so neither the
     * IIR filter nor the settle countdown runs.
     */
    private static final int REMOVE_START_ZERO_FLAG = 0x01;
    /**
     * Keeps both thresholds at plus and minus THRESH0 instead of deriving them from measured
     * peaks.
     */
    private static final int USE_FRONT_ONLY_FLAG = 0x08;
    /**
     * Divides the peak average by 4 instead of 2, giving thresholds half as far from zero.
     */
    private static final int FOUR_THRESHOLDS_FLAG = 0x04;
    /**
     * When set, NORMAL mode below 6000 baud skips the one-sample level spike removal; the
     * two-sample removal below 5000 baud still runs.
     */
    private static final int NOT_USE_13_WINDOW = 0x10;
    /**
     * Selects the first coefficient set in NORMAL mode whatever the baud rate.
     */
    private static final int DISABLE_ZERO_OVERSAMPLING_FLAG = 0x20;

    /**
     * Samples since the last diff-mode peak, recomputed on every DiffNew2K or DiffNew4K call
     * before the peak bookkeeping.
     */
    long sinceLastPeak;
    
    /**
     * Slot in the 64-entry rings that the current call writes; wraps from 63 to 0.
     */
    private int sampleIndex = 0;
    /**
     * Slot read by the edge detector. It is kept ten behind sampleIndex so that every branch has
     * finished rewriting levels (at most six slots back) before an edge is judged.
     */
    private int ringIndex = 0;

    /**
     * Samples seen since reset. It is the clock for every interval, peak time and MOTOROLA
     * spacing.
     */
    private long sampleCount = 0;
    /**
     * Calls since the last accepted edge, compared against frameDetector.sixBitsWindow.
     */
    private int timeoutCounter = 0;
    /**
     * Direction of the level change seen by this call, or NO_EDGE when the level held.
     */
    private EdgeType currentEdge = EdgeType.NO_EDGE;
    /**
     * Direction of the last accepted edge. It is NO_EDGE only from reset until the first level
     * transition.
     */
    private EdgeType previousEdge = EdgeType.NO_EDGE;
    private long lastEdgeTime = 0;
    /**
     * Samples between the last two accepted edges; 99999 stands for no real interval yet.
     */
    private int edgeInterval = 99999;
    private int lastInterval = 99999;
    /**
     * Edges accepted in PREAMBLE since it was entered.
     */
    private int preambleCount = 0;
    /**
     * Current slicer bounds: plus and minus THRESH0 until updateThresholds replaces them with
     * averages of measured peaks.
     */
    private int upperThreshold;
    private int lowerThreshold;
    private int holdCounter;
    private int watchDogTimer;
    /**
     * sampleCount of the last MOTOROLA peak that flipped the level. Ignored peaks do not move it,
     * so the next interval is still measured from the last flip.
     */
    private long lastMotorolaTime;
    
    /**
     * Set to 150 when PREAMBLE starts. In NORMAL mode without 0x02 and without
     * REMOVE_START_ZERO_FLAG, it keeps the filter running after the state falls back to IDLE until
     * 150 filtered samples have passed.
     */
    private int settleCounter;

    /**
     * Bit set made of the flag masks above; set only in the constructor.
     */
    private int decoderFlags;

    // Peak detector state for diff mode
    private int peakCooldown;
    /**
     * Signed value of the last kept diff peak, zeroed once it is more than 30 samples old.
     */
    private int lastPeakValue;
    /**
     * peakRun slot of that peak, so a later same-polarity peak can erase it.
     */
    private int lastPeakIndex;
    /**
     * sampleCount when that peak was stored.
     */
    private long lastPeakTime;

    /**
     * 2 means no bit decided yet. invertBit keeps 2 as 2, so bits become 0 or 1 only after DATA
     * sets lastBit to 1.
     */
    private byte currentBit = 2;
    private byte lastBit = 2;

    // bit timing buffer
    private int bitTimingPos;
    /**
     * Oldest interval not yet turned into bits. recordBit advances it by the number of intervals
     * each bit consumes.
     */
    private int bitTimingHead;

    /**
     * Slots of the four oldest pending intervals (head, head+1, head+2, head+3, mod 20),
     * recomputed on each DATA edge.
     */
    int bitIndexA;
    int bitIndexB;
    int bitIndexC;
    int bitIndexD;
    
    /**
     * Ring of recent edge intervals in DATA; bitTimingPos is the next write slot.
     */
    private int[] bitTimings;

    // peak values used to derive the thresholds
    private double[] fallingPeaks;
    /**
     * Next write slot in fallingPeaks. When it equals 21 after an edge, a threshold update runs.
     */
    private int fallingPeakPos;
    private double[] risingPeaks;
    private int risingPeakPos;

    /**
     * Last 48 preamble intervals with a running total, so windowMean costs one subtraction and one
     * addition per edge.
     */
    private int[] windowValues;
    private int windowPos;
    private int windowTotal;
    private double windowMean;

    /**
     * Each lagNIndex names the slot N samples before sampleIndex. processSample shifts them all by
     * one at the end of each call instead of recomputing them.
     */
    private int lag1Index;
    private int lag2Index;
    private int lag3Index;
    private int lag4Index;
    private int lag5Index;
    private int lag6Index;
    private int lag7Index;
    private int lag8Index;
    private int lag9Index;
    private int lag10Index;
    private int lag11Index;

    /**
     * Slot one before ringIndex; the edge detector compares the two.
     */
    private int edgeLagIndex;

    /**
     * Raw input samples as doubles, the filters' input history.
     */
    private double[] samples;
    /**
     * Sliced signal, high or low. It holds 0 until a threshold or peak first sets a level, since
     * held values are copied from earlier slots.
     */
    private int[] levels;
    /**
     * Filter output history. It supplies the IIR feedback terms and the values trackPeak scans.
     */
    private double[] filtered;
    int baudRate;
    /**
     * Intervals buffered ahead of the newest one at the last DATA edge; at least 5 are needed
     * before bits are decided.
     */
    int bitTimingCount;
    
    /**
     * Raw samples for NexusOneWithOldSwiper mode; clipped spikes are cleaned in place before
     * filtering.
     */
    private double[] nexusSamples;

    // differential peak detector buffers
    private int[] diffSigned;
    /**
     * Filtered value minus the filtered value two (DiffNew2K) or three (DiffNew4K) samples
     * earlier, cast to int.
     */
    private int[] diffAbs;
    /**
     * Magnitude of diffSigned, searched for local maxima.
     */
    private int[] peakFlags;
    /**
     * 1 where a peak was flagged at lag 5; cleared to 0 before each test.
     */
    private int[] peakValues;

    /**
     * Peaks that survived same-polarity suppression, read 30 samples back to drive levels. Each
     * slot is zeroed one step behind the read point, so it is empty before it comes round to lag 5
     * again.
     */
    private int[] peakRun;
    //endregion

    //region Lifecycle
    static {
        byte[] data = {-126, -99, -116, 90};
    }

    /**
     * processSample compares baudRate with 6000 and 5000 to choose filter coefficients and glitch
     * removal. The buffers must exist before reset(), which clears them.
     */
    public AudioDataDecoder(M010Engine.Framing framing, int baudRate, int sampleRate, DecoderMode mode, BandConfig[] bandConfigs, int decoderFlags) {
        this.mode = mode;
        // Created first because reset() below calls frameDetector.reset(), and later steps read
        // its framing, state and timing windows.
        this.frameDetector = new FskDecoder(framing, baudRate, sampleRate, bandConfigs);
        this.baudRate = baudRate;
        this.decoderFlags = decoderFlags;
        this.fallingPeaks = new double[FALLING_BUF_SIZE];
        this.risingPeaks = new double[RISING_BUF_SIZE];
        this.windowValues = new int[WINDOW_BUF_SIZE];
        // Twenty slots, matching the modulus 20 used by every bitTimings index.
        this.bitTimings = new int[20];
        this.reset();
    }
    //endregion

    //region Package API
    boolean isFrameAvailable() {
    	// Reports the FskDecoder's pending flag, which is separate from the frameReady value that
    	// processSample returns.
    	return this.frameDetector.pending;
    }

    void reset() {
        // Clears this object's decoding state and calls frameDetector.reset(). The peak, window
        // and bitTimings arrays are reused, while the sample, level, filter and diff rings are
        // replaced. bitTimings and bitTimingHead are not cleared here; resetBitTimings clears them
        // when DATA begins.
        this.frameDetector.reset();
        this.sampleIndex = 0;
        // ringIndex is set 10 behind sampleIndex, which restarts at 0.
        this.ringIndex = this.offsetIndex(this.sampleIndex, 10, SAMPLE_BUF_SIZE);
        this.sampleCount = 0;
        this.timeoutCounter = 0;
        this.lastEdgeTime = 0;
        this.currentEdge = EdgeType.NO_EDGE;
        this.previousEdge = EdgeType.NO_EDGE;
        this.edgeInterval = 99999;
        this.lastInterval = 99999;
        this.preambleCount = 0;
        this.currentBit = 2;
        this.lastBit = 2;
        // New arrays start zeroed, so the IIR history begins at rest and every level starts at 0,
        // which is neither high nor low.
        this.samples = new double[SAMPLE_BUF_SIZE];
        this.levels = new int[SAMPLE_BUF_SIZE];
        this.filtered = new double[SAMPLE_BUF_SIZE];
        this.nexusSamples = new double[SAMPLE_BUF_SIZE];
        
        this.diffSigned = new int[SAMPLE_BUF_SIZE];
        this.diffAbs = new int[SAMPLE_BUF_SIZE];
        this.peakFlags = new int[SAMPLE_BUF_SIZE];
        this.peakValues = new int[SAMPLE_BUF_SIZE];
        this.peakRun = new int[SAMPLE_BUF_SIZE];
        this.holdCounter = HOLD_COUNT;
        this.lastMotorolaTime = 0;
        this.resetThresholds(true);
        this.resetWindow();
        // With sampleIndex 0, lag1Index is 63 down to lag11Index at 53, and ringIndex 54 gives
        // edgeLagIndex 53.
        this.lag1Index = this.offsetIndex(this.sampleIndex, 1, SAMPLE_BUF_SIZE);
        this.lag2Index = this.offsetIndex(this.sampleIndex, 2, SAMPLE_BUF_SIZE);
        this.lag3Index = this.offsetIndex(this.sampleIndex, 3, SAMPLE_BUF_SIZE);
        this.lag4Index = this.offsetIndex(this.sampleIndex, 4, SAMPLE_BUF_SIZE);
        this.lag5Index = this.offsetIndex(this.sampleIndex, 5, SAMPLE_BUF_SIZE);
        this.lag6Index = this.offsetIndex(this.sampleIndex, 6, SAMPLE_BUF_SIZE);
        this.lag7Index = this.offsetIndex(this.sampleIndex, 7, SAMPLE_BUF_SIZE);
        this.lag8Index = this.offsetIndex(this.sampleIndex, 8, SAMPLE_BUF_SIZE);
        this.lag9Index = this.offsetIndex(this.sampleIndex, 9, SAMPLE_BUF_SIZE);
        this.lag10Index = this.offsetIndex(this.sampleIndex, 10, SAMPLE_BUF_SIZE);
        this.lag11Index = this.offsetIndex(this.sampleIndex, 11, SAMPLE_BUF_SIZE);
        this.edgeLagIndex = this.offsetIndex(this.ringIndex, 1, SAMPLE_BUF_SIZE);
        this.settleCounter = 0;
        this.peakCooldown = DIFF_DECODE_PEAK_DETECTED_BRANCH;
        this.lastPeakValue = 0;
        this.lastPeakIndex = 0;
        this.lastPeakTime = 0;
        this.sinceLastPeak = 0;
        // Derived from bitTimingHead, which reset() leaves as it was.
        this.bitIndexA = this.bitTimingHead;
        this.bitIndexB = this.nextIndex(this.bitIndexA, 20);
        this.bitIndexC = this.nextIndex(this.bitIndexB, 20);
        this.bitIndexD = this.nextIndex(this.bitIndexC, 20);
        this.bitTimingCount = 0;
    }

    /**
     * Called on entering DATA, so pattern matching starts with an empty ring: head and write slot
     * both at 0 give a count of 0.
     */
    void resetBitTimings() {
        for (int i = 0; i < 20; ++i) {
            this.bitTimings[i] = 0;
        }

        this.bitTimingPos = 0;
        this.bitTimingHead = 0;
    }

    // region Thresholds
    private void resetThresholds(boolean resetBuffers) {
        // Restores plus and minus THRESH0 and restarts both peak buffers at slot 0. With
        // resetBuffers false, old peaks stay until overwritten, so an update at fallingPeakPos 21
        // can average old and new values.
        this.upperThreshold = THRESH0;
        this.lowerThreshold = -THRESH0;
        this.fallingPeakPos = 0;
        this.risingPeakPos = 0;

        if (resetBuffers) {
            for (int i = 0; i < FALLING_BUF_SIZE; ++i) {
                this.fallingPeaks[i] = 0.0d;
                this.risingPeaks[i] = 0.0d;
            }
        }
    }

    private void updateThresholds() {
        // Thresholds stay fixed whenever peaks are not tracked; trackPeak also returns early for
        // NexusOneWithOldSwiper and LENGTH framing.
        if (this.mode == DecoderMode.NexusOneWithOldSwiper || this.frameDetector.getFraming() == M010Engine.Framing.LENGTH ||
        		(this.decoderFlags & USE_FRONT_ONLY_FLAG) == USE_FRONT_ONLY_FLAG) {
            this.upperThreshold = THRESH0;
            this.lowerThreshold = -THRESH0;
            return;
        }

        // Each peak is truncated to int before summing, and unfilled slots count as zero. Falling
        // peaks are maxima and rising peaks minima, so upper comes out positive and lower negative
        // for a symmetric signal. Example: 21 falling peaks of 2000 and three empty slots give
        // 42000 / 24 = 1750, halved to an upper threshold of 875.
        int sumFalling = 0;
        int sumRising = 0;
        int peakSlotCount = FALLING_BUF_SIZE;
        for (int i = 0; i < peakSlotCount; ++i) {
            sumFalling += (int) this.fallingPeaks[i];
            sumRising += (int) this.risingPeaks[i];
        }
        
        // With the flag, the same example gives 1750 / 4 = 437 after integer division.
        if ((this.decoderFlags & FOUR_THRESHOLDS_FLAG) == FOUR_THRESHOLDS_FLAG) {
        	this.upperThreshold = sumFalling / peakSlotCount / 4;
    		this.lowerThreshold = sumRising / peakSlotCount / 4;
        } else {
        	this.upperThreshold = sumFalling / peakSlotCount / 2;
    		this.lowerThreshold = sumRising / peakSlotCount / 2;
        }
    }

    /**
     * Empties the preamble interval window so windowMean restarts from 0.
     */
    private void resetWindow() {
        for (int i = 0; i < WINDOW_BUF_SIZE; ++i) {
            this.windowValues[i] = 0;
        }

        this.windowPos = 0;
        this.windowTotal = 0;
        this.windowMean = 0.0d;
    }
    //endregion

    //region Filter And Process Sample
    boolean processSample(short sample) {
        // Handles one sample in this order: store, shape per mode, slice into levels, detect an
        // edge ten samples back, advance the state machine, apply the timeout, then shift every
        // ring index by one. Returns frameDetector.frameReady as it stands after any bits fed
        // during this call.
        double sampleValue = (double) sample;
        int thispos = this.sampleIndex;
        // Stored first because the NORMAL and diff branches read samples[sampleIndex] as the
        // newest filter tap.
        this.samples[this.sampleIndex] = sampleValue;

        // NORMAL: optional IIR filter, hysteresis slicer, then removal of one- and two-sample
        // level spikes at low baud rates.
        if (this.mode == DecoderMode.NORMAL) {
            // With the 0x02 bit the filter runs on every sample, whatever the decode state.
            if ((this.decoderFlags & DEFAULT_DECODER_FLAGS_V2) == DEFAULT_DECODER_FLAGS_V2) {
                if ((this.decoderFlags & DISABLE_ZERO_OVERSAMPLING_FLAG) == DISABLE_ZERO_OVERSAMPLING_FLAG) {
                    // Direct-form IIR of order 8: y[n] is the sum of b[k]·x[n−k] for k 0..8 minus
                    // the sum of a[k]·y[n−k] for k 1..8, with x from samples and y from filtered.
                    // The b taps stand in ratio 1:8:28:56:70:56:28:8:1, a scaled (1 + z^-1)^8, so
                    // all eight zeros sit at the Nyquist frequency.
                    this.filtered[thispos] = (1.2254131636585e-05 * this.samples[this.sampleIndex] +
                            9.803305309268e-05 * this.samples[this.lag1Index] +
                            0.00034311568582438 * this.samples[this.lag2Index] +
                            0.00068623137164876 * this.samples[this.lag3Index] +
                            0.00085778921456095 * this.samples[this.lag4Index] +
                            0.00068623137164876 * this.samples[this.lag5Index] +
                            0.00034311568582438 * this.samples[this.lag6Index] +
                            9.803305309268e-05 * this.samples[this.lag7Index] +
                            1.2254131636585e-05 * this.samples[this.lag8Index]) -
                            (-5.082691067292929 * this.filtered[this.lag1Index] +
                            11.671939441545106 * this.filtered[this.lag2Index] +
                            -15.716031988819847 * this.filtered[this.lag3Index] +
                            13.515543856388458 * this.filtered[this.lag4Index] +
                            -7.579335682826081 * this.filtered[this.lag5Index] +
                            2.700585579498258 * this.filtered[this.lag6Index] +
                            -0.557983022920296 * this.filtered[this.lag7Index] +
                            0.051109942126294 * this.filtered[this.lag8Index]);
                } else if(this.baudRate < 6000) {
                	// Below 6000 baud without the 0x20 flag: same structure with a second
                	// coefficient set whose b taps follow the same 1:8:28:56:70 ratio.
                	this.filtered[thispos] = (0.00122130219055 * this.samples[this.sampleIndex] +
                            0.009770417524403 * this.samples[this.lag1Index] +
                            0.034196461335411 * this.samples[this.lag2Index] +
                            0.068392922670821 * this.samples[this.lag3Index] +
                            0.085491153338527 * this.samples[this.lag4Index] +
                            0.068392922670821 * this.samples[this.lag5Index] +
                            0.034196461335411 * this.samples[this.lag6Index] +
                            0.009770417524403 * this.samples[this.lag7Index] +
                            0.00122130219055 * this.samples[this.lag8Index]) -
                            (-2.18280371723522 * this.filtered[this.lag1Index] +
                            2.990304913083172 * this.filtered[this.lag2Index] +
                            -2.530910169286827 * this.filtered[this.lag3Index] +
                            1.500195796490402 * this.filtered[this.lag4Index] +
                            -0.60090342497911 * this.filtered[this.lag5Index] +
                            0.160374894400523 * this.filtered[this.lag6Index] +
                            -0.02545031672786 * this.filtered[this.lag7Index] +
                            0.001845385035817 * this.filtered[this.lag8Index]);
                } else {
                    // 6000 baud and above: a third set, whose feedback coefficients are all
                    // positive.
                    this.filtered[thispos] = (0.015790482894183 * this.samples[this.sampleIndex] +
                            0.126323863153463 * this.samples[this.lag1Index] +
                            0.442133521037121 * this.samples[this.lag2Index] +
                            0.884267042074242 * this.samples[this.lag3Index] +
                            1.105333802592802 * this.samples[this.lag4Index] +
                            0.884267042074242 * this.samples[this.lag5Index] +
                            0.442133521037121 * this.samples[this.lag6Index] +
                            0.126323863153463 * this.samples[this.lag7Index] +
                            0.015790482894183 * this.samples[this.lag8Index]) -
                            (0.703089537654633 * this.filtered[this.lag1Index] +
                            1.260523059873258 * this.filtered[this.lag2Index] +
                            0.553059169732008 * this.filtered[this.lag3Index] +
                            0.392799319753115 * this.filtered[this.lag4Index] +
                            0.09882634346948 * this.filtered[this.lag5Index] +
                            0.030423827492119 * this.filtered[this.lag6Index] +
                            0.003366207326548 * this.filtered[this.lag7Index] +
                            0.000276155609659 * this.filtered[this.lag8Index]);
                }
            } else if (this.frameDetector.getState() == FskDecoder.DecodeState.IDLE && this.settleCounter == 0 || (this.decoderFlags & REMOVE_START_ZERO_FLAG) == REMOVE_START_ZERO_FLAG) {
                // && binds tighter than ||, so raw pass-through happens when the state is IDLE
                // with settleCounter 0, or whenever REMOVE_START_ZERO_FLAG is set. Raw values
                // stored in filtered become the feedback history once filtering starts.
                this.filtered[this.sampleIndex] = this.samples[this.sampleIndex];
            } else {
            	// A frame is in progress or the filter is still settling: same three coefficient
            	// choices as above.
            	if ((this.decoderFlags & DISABLE_ZERO_OVERSAMPLING_FLAG) == DISABLE_ZERO_OVERSAMPLING_FLAG) {
                    this.filtered[this.sampleIndex] = (1.2254131636585e-05 * this.samples[this.sampleIndex] +
                            9.803305309268e-05 * this.samples[this.lag1Index] +
                            0.00034311568582438 * this.samples[this.lag2Index] +
                            0.00068623137164876 * this.samples[this.lag3Index] +
                            0.00085778921456095 * this.samples[this.lag4Index] +
                            0.00068623137164876 * this.samples[this.lag5Index] +
                            0.00034311568582438 * this.samples[this.lag6Index] +
                            9.803305309268e-05 * this.samples[this.lag7Index] +
                            1.2254131636585e-05 * this.samples[this.lag8Index]) -
                            (-5.082691067292929 * this.filtered[this.lag1Index] +
                            11.671939441545106 * this.filtered[this.lag2Index] +
                            -15.716031988819847 * this.filtered[this.lag3Index] +
                            13.515543856388458 * this.filtered[this.lag4Index] +
                            -7.579335682826081 * this.filtered[this.lag5Index] +
                            2.700585579498258 * this.filtered[this.lag6Index] +
                            -0.557983022920296 * this.filtered[this.lag7Index] +
                            0.051109942126294 * this.filtered[this.lag8Index]);
                } else if(this.baudRate < 6000) {
                	this.filtered[this.sampleIndex] = (0.00122130219055 * this.samples[this.sampleIndex] +
                            0.009770417524403 * this.samples[this.lag1Index] +
                            0.034196461335411 * this.samples[this.lag2Index] +
                            0.068392922670821 * this.samples[this.lag3Index] +
                            0.085491153338527 * this.samples[this.lag4Index] +
                            0.068392922670821 * this.samples[this.lag5Index] +
                            0.034196461335411 * this.samples[this.lag6Index] +
                            0.009770417524403 * this.samples[this.lag7Index] +
                            0.00122130219055 * this.samples[this.lag8Index]) -
                            (-2.18280371723522 * this.filtered[this.lag1Index] +
                            2.990304913083172 * this.filtered[this.lag2Index] +
                            -2.530910169286827 * this.filtered[this.lag3Index] +
                            1.500195796490402 * this.filtered[this.lag4Index] +
                            -0.60090342497911 * this.filtered[this.lag5Index] +
                            0.160374894400523 * this.filtered[this.lag6Index] +
                            -0.02545031672786 * this.filtered[this.lag7Index] +
                            0.001845385035817 * this.filtered[this.lag8Index]);
                } else {
                	this.filtered[this.sampleIndex] = (0.015790482894183 * this.samples[this.sampleIndex] +
                            0.126323863153463 * this.samples[this.lag1Index] +
                            0.442133521037121 * this.samples[this.lag2Index] +
                            0.884267042074242 * this.samples[this.lag3Index] +
                            1.105333802592802 * this.samples[this.lag4Index] +
                            0.884267042074242 * this.samples[this.lag5Index] +
                            0.442133521037121 * this.samples[this.lag6Index] +
                            0.126323863153463 * this.samples[this.lag7Index] +
                            0.015790482894183 * this.samples[this.lag8Index]) -
                            (0.703089537654633 * this.filtered[this.lag1Index] +
                            1.260523059873258 * this.filtered[this.lag2Index] +
                            0.553059169732008 * this.filtered[this.lag3Index] +
                            0.392799319753115 * this.filtered[this.lag4Index] +
                            0.09882634346948 * this.filtered[this.lag5Index] +
                            0.030423827492119 * this.filtered[this.lag6Index] +
                            0.003366207326548 * this.filtered[this.lag7Index] +
                            0.000276155609659 * this.filtered[this.lag8Index]);
                }
                // Counts down only here, so filtering continues for 150 samples after PREAMBLE
                // begins even if the state drops back to IDLE.
                if (this.settleCounter > 0) {
                    this.settleCounter--;
                }
            }

            // Hysteresis slicer: with thresholds of plus and minus 300, filtered 450 gives high,
            // −310 gives low, and 120 repeats the previous level.
            if (this.filtered[this.sampleIndex] >= this.upperThreshold) {
                this.levels[this.sampleIndex] = Short.MAX_VALUE;
            } else if (this.filtered[this.sampleIndex] <= this.lowerThreshold) {
                this.levels[this.sampleIndex] = Short.MIN_VALUE;
            } else {
                this.levels[this.sampleIndex] = this.levels[this.lag1Index];
            }

            // Double zero
            if (this.baudRate < 6000 && (this.decoderFlags & NOT_USE_13_WINDOW) != NOT_USE_13_WINDOW) {
            	// Levels low, high, low at lag2, lag1 and now become low, low, low, so a
            	// one-sample high is flattened; the mirror case flattens a one-sample low. Only
            	// lag1 is rewritten, well ahead of the edge detector at lag 10.
            	if (this.levels[this.lag2Index] <= Short.MIN_VALUE && 
	            		this.levels[this.lag1Index] >= Short.MAX_VALUE && 
	            		this.levels[this.sampleIndex] <= Short.MIN_VALUE) {
	        		this.levels[this.lag1Index] = Short.MIN_VALUE;
	        	} else if (this.levels[this.lag2Index] >= Short.MAX_VALUE && 
	            		this.levels[this.lag1Index] <= Short.MIN_VALUE && 
	            		this.levels[this.sampleIndex] >= Short.MAX_VALUE) {
	        		this.levels[this.lag1Index] = Short.MAX_VALUE;
	        	}
            }

            // Triple zero
            if (this.baudRate < 5000) {
	            // Flattens a two-sample spike the same way. This depends only on baudRate below
	            // 5000, not on any flag.
	            if (this.levels[this.lag3Index] <= Short.MIN_VALUE && 
            		this.levels[this.lag2Index] >= Short.MAX_VALUE && 
            		this.levels[this.lag1Index] >= Short.MAX_VALUE && 
            		this.levels[this.sampleIndex] <= Short.MIN_VALUE) {
	            	// Example: low, high, high, low across lag3 to now becomes four lows. Below
	            	// 5000 baud the one-sample rule above has already run in the same call.
	            	this.levels[this.lag1Index] = Short.MIN_VALUE;
	            	this.levels[this.lag2Index] = Short.MIN_VALUE;
	            } else if (this.levels[this.lag3Index] >= Short.MAX_VALUE && 
	            		this.levels[this.lag2Index] <= Short.MIN_VALUE && 
	            		this.levels[this.lag1Index] <= Short.MIN_VALUE && 
	            		this.levels[this.sampleIndex] >= Short.MAX_VALUE) {
	            	this.levels[this.lag1Index] = Short.MAX_VALUE;
	            	this.levels[this.lag2Index] = Short.MAX_VALUE;
	            }
            }
            
        } else if (this.mode == DecoderMode.MOTOROLA) {
            // MOTOROLA: no filter. Raw samples feed a peak picker that flips the level at each
            // accepted peak, and levels are decided for lag 5 because the peak test needs five
            // samples on each side.
            this.filtered[thispos] = sampleValue;
            
            if (this.holdCounter == 0) {
            	// lag5 must be at least every other sample from lag10 through the newest, and at
            	// least MOTOROLA_MIN_SIZE_FOR_9600; ties count as peaks.
            	if (this.filtered[this.lag5Index] >= this.filtered[this.lag10Index] && 
            			this.filtered[this.lag5Index] >= this.filtered[this.lag9Index] &&
		        		this.filtered[this.lag5Index] >= this.filtered[this.lag8Index] &&
		        		this.filtered[this.lag5Index] >= this.filtered[this.lag7Index] &&
		        		this.filtered[this.lag5Index] >= this.filtered[this.lag6Index] &&
		        		this.filtered[this.lag5Index] >= this.filtered[this.sampleIndex] &&
		        		this.filtered[this.lag5Index] >= this.filtered[this.lag1Index] &&
		        		this.filtered[this.lag5Index] >= this.filtered[this.lag2Index] &&
		        		this.filtered[this.lag5Index] >= this.filtered[this.lag3Index] &&
		        		this.filtered[this.lag5Index] >= this.filtered[this.lag4Index] &&
		        		this.filtered[this.lag5Index] >= MOTOROLA_MIN_SIZE_FOR_9600 &&
		        		(this.filtered[this.lag5Index] > 0 || this.filtered[this.offsetIndex(this.sampleIndex, 4, SAMPLE_BUF_SIZE)] > 0)) {
		        	// Samples since the last flip, taken from sampleCount, so it stays exact
		        	// across ring wraps.
		        	long interval = this.sampleCount - this.lastMotorolaTime;

		        	// a peak whose distance to the last accepted one lies strictly between the limits keeps the previous level
		        	if (interval <= MOTOROLA_DECODE_9600_START_LIMIT || interval >= MOTOROLA_DECODE_9600_END_LIMIT) {
			        	// Flips relative to lag6's level. A level of 0, as after reset, counts as
			        	// high, so the first flip gives low.
			        	if (this.levels[this.offsetIndex(this.sampleIndex, 6, SAMPLE_BUF_SIZE)] >= 0) {
		                	this.levels[this.lag5Index] = Short.MIN_VALUE;
		            	} else {
		                	this.levels[this.lag5Index] = Short.MAX_VALUE;
		            	}
			        	this.holdCounter = HOLD_COUNT; // hold count number 
			        	this.lastMotorolaTime = this.sampleCount;
		        	} else {
		        		// keep the previous level
		        		this.levels[this.lag5Index] = this.levels[this.offsetIndex(this.sampleIndex, 6, SAMPLE_BUF_SIZE)];
		        	}
	            } else {
	                // Not a peak: carry lag6's level forward, so the level only changes at
	                // accepted peaks.
	                this.levels[this.lag5Index] = this.levels[this.offsetIndex(this.sampleIndex, 6, SAMPLE_BUF_SIZE)];
	            }
            } else {
            	// During the hold the level is carried forward and no peak test runs.
            	this.levels[this.lag5Index] = this.levels[this.offsetIndex(thispos, 6, SAMPLE_BUF_SIZE)];
                if (this.holdCounter > 0) {
                    this.holdCounter--;
                }
            }
        } else if (this.mode == DecoderMode.NexusOneWithOldSwiper) {
            // NexusOneWithOldSwiper: clean clipped spikes from raw samples, filter three samples
            // late, slice, then clean level spikes further back. Thresholds stay at plus and minus
            // THRESH0 here because updateThresholds and trackPeak both skip this mode.
            this.nexusSamples[thispos] = sampleValue;

            // Samples are shorts, so these tests match only fully clipped values: −32768, 32767,
            // −32768 becomes three −32768 samples, and the mirror case likewise.
            if (this.nexusSamples[this.lag2Index] <= Short.MIN_VALUE && 
            		this.nexusSamples[this.lag1Index] >= Short.MAX_VALUE && 
            		this.nexusSamples[this.sampleIndex] <= Short.MIN_VALUE) {
            	this.nexusSamples[this.lag1Index] = Short.MIN_VALUE;
            } else if (this.nexusSamples[this.lag2Index] >= Short.MAX_VALUE && 
            		this.nexusSamples[this.lag1Index] <= Short.MIN_VALUE && 
            		this.nexusSamples[this.sampleIndex] >= Short.MAX_VALUE) {
            	this.nexusSamples[this.lag1Index] = Short.MAX_VALUE;
            }
            
            // Two clipped samples between clipped samples of the opposite sign are flattened the
            // same way; lag1 may already have been changed by the test above.
            if (this.nexusSamples[this.lag3Index] <= Short.MIN_VALUE && 
            		this.nexusSamples[this.lag2Index] >= Short.MAX_VALUE && 
            		this.nexusSamples[this.lag1Index] >= Short.MAX_VALUE && 
            		this.nexusSamples[this.sampleIndex] <= Short.MIN_VALUE) {
            	this.nexusSamples[this.lag1Index] = Short.MIN_VALUE;
            	this.nexusSamples[this.lag2Index] = Short.MIN_VALUE;
            } else if (this.nexusSamples[this.lag3Index] >= Short.MAX_VALUE && 
            		this.nexusSamples[this.lag2Index] <= Short.MIN_VALUE && 
            		this.nexusSamples[this.lag1Index] <= Short.MIN_VALUE && 
            		this.nexusSamples[this.sampleIndex] >= Short.MAX_VALUE) {
            	this.nexusSamples[this.lag1Index] = Short.MAX_VALUE;
            	this.nexusSamples[this.lag2Index] = Short.MAX_VALUE;
            }
            
            // Same coefficients as the NORMAL set below 6000 baud, evaluated for lag3 from inputs
            // lag3 to lag11 and outputs lag4 to lag11. Those inputs have therefore already passed
            // the spike cleanup, which rewrites at most lag2.
            this.filtered[this.lag3Index] = (0.00122130219055 * this.nexusSamples[this.lag3Index] +
                    0.009770417524403 * this.nexusSamples[this.lag4Index] +
                    0.034196461335411 * this.nexusSamples[this.lag5Index] +
                    0.068392922670821 * this.nexusSamples[this.lag6Index] +
                    0.085491153338527 * this.nexusSamples[this.lag7Index] +
                    0.068392922670821 * this.nexusSamples[this.lag8Index] +
                    0.034196461335411 * this.nexusSamples[this.lag9Index] +
                    0.009770417524403 * this.nexusSamples[this.lag10Index] +
                    0.00122130219055 * this.nexusSamples[this.lag11Index]) -
                    (-2.18280371723522 * this.filtered[this.lag4Index] +
                    2.990304913083172 * this.filtered[this.lag5Index] +
                    -2.530910169286827 * this.filtered[this.lag6Index] +
                    1.500195796490402 * this.filtered[this.lag7Index] +
                    -0.60090342497911 * this.filtered[this.lag8Index] +
                    0.160374894400523 * this.filtered[this.lag9Index] +
                    -0.02545031672786 * this.filtered[this.lag10Index] +
                    0.001845385035817 * this.filtered[this.lag11Index]);

            // Slices lag3, holding the level from lag4 between thresholds.
            if (this.filtered[this.lag3Index] >= this.upperThreshold) {
                this.levels[this.lag3Index] = Short.MAX_VALUE;
            } else if (this.filtered[this.lag3Index] <= this.lowerThreshold) {
                this.levels[this.lag3Index] = Short.MIN_VALUE;
            } else {
                this.levels[this.lag3Index] = this.levels[this.lag4Index];
            }

            // Double zero
            if (this.levels[this.lag5Index] <= Short.MIN_VALUE && 
            		this.levels[this.lag4Index] >= Short.MAX_VALUE && 
            		this.levels[this.lag3Index] <= Short.MIN_VALUE) {
                // Level spike removal as in NORMAL mode, moved three samples back to follow the
                // slicer.
                this.levels[this.lag4Index] = Short.MIN_VALUE;
            } else if (this.levels[this.lag5Index] >= Short.MAX_VALUE && 
            		this.levels[this.lag4Index] <= Short.MIN_VALUE && 
            		this.levels[this.lag3Index] >= Short.MAX_VALUE) {
                this.levels[this.lag4Index] = Short.MAX_VALUE;
            }

            // Triple zero
            if (this.levels[this.lag6Index] <= Short.MIN_VALUE && 
            		this.levels[this.lag5Index] >= Short.MAX_VALUE && 
            		this.levels[this.lag4Index] >= Short.MAX_VALUE && 
            		this.levels[this.lag3Index] <= Short.MIN_VALUE) {
                this.levels[this.lag4Index] = Short.MIN_VALUE;
                this.levels[this.lag5Index] = Short.MIN_VALUE;
            } else if (this.levels[this.lag6Index] >= Short.MAX_VALUE && 
            		this.levels[this.lag5Index] <= Short.MIN_VALUE && 
            		this.levels[this.lag4Index] <= Short.MIN_VALUE && 
            		this.levels[this.lag3Index] >= Short.MAX_VALUE) {
                this.levels[this.lag4Index] = Short.MAX_VALUE;
                this.levels[this.lag5Index] = Short.MAX_VALUE;
            }
        } else if (this.mode == DecoderMode.DiffNew2K) {
        	// bandpass filter
            this.filtered[thispos] = (5.6153572214e-05 * this.samples[this.sampleIndex]
               + 0.00044922857771 * this.samples[this.lag1Index]
               + 0.001572300021984 * this.samples[this.lag2Index]
               + 0.003144600043967 * this.samples[this.lag3Index]
               + 0.003930750054959 * this.samples[this.lag4Index]
               + 0.003144600043967 * this.samples[this.lag5Index]
               + 0.001572300021984 * this.samples[this.lag6Index]
               + 0.00044922857771 * this.samples[this.lag7Index]
               + 5.6153572214e-05 * this.samples[this.lag8Index])
              - (-4.355808286466951 * this.filtered[this.lag1Index]
               + 8.818291617321238 * this.filtered[this.lag2Index]
               + -10.652441899879769 * this.filtered[this.lag3Index]
               + 8.326165573036315 * this.filtered[this.lag4Index]
               + -4.286901445233071 * this.filtered[this.lag5Index]
               + 1.414001912920507 * this.filtered[this.lag6Index]
               + -0.272318832763285 * this.filtered[this.lag7Index]
               + 0.023386675551722 * this.filtered[this.lag8Index]);

            // differential: current vs 2 samples ago
            this.diffSigned[thispos] = (int)(this.filtered[this.sampleIndex] - this.filtered[this.lag2Index]);  // Signed difference
            // DiffNew2K: filtered uses another order-8 set whose b taps again follow 1:8:28:56:70.
            // diffSigned is the filtered change over two samples; the int cast truncates toward
            // zero, and its magnitude feeds the peak search.
            this.diffAbs[thispos] = Math.abs(this.diffSigned[thispos]);  // Absolute value

            // Reset current local max flag
            this.peakFlags[this.lag5Index] = 0;

            // A peak is flagged at lag5 when its magnitude is at least 100 and not below the
            // magnitudes at lag 8, 9, 10, 2, 1 and the newest slot; lags 3, 4, 6 and 7 are not
            // compared.
            if (this.peakCooldown == 0 && this.diffAbs[this.lag5Index] >= 100 &&
        		this.diffAbs[this.lag5Index] - this.diffAbs[this.lag8Index] >= 0 &&
        		this.diffAbs[this.lag5Index] - this.diffAbs[this.lag9Index] >= 0 &&
        		this.diffAbs[this.lag5Index] - this.diffAbs[this.lag10Index] >= 0 &&
        		this.diffAbs[this.lag5Index] - this.diffAbs[this.lag2Index] >= 0 &&
        		this.diffAbs[this.lag5Index] - this.diffAbs[this.lag1Index] >= 0 &&
        		this.diffAbs[this.lag5Index] - this.diffAbs[this.sampleIndex] >= 0) {
                this.peakFlags[this.lag5Index] = 1;
                // Loaded with 8 and decremented straight away to 7, so the next flag needs eight
                // more calls.
                this.peakCooldown = DIFF_DECODE_PEAK_DETECTED_BRANCH;
            }

            if (this.peakCooldown > 0) {
                this.peakCooldown--;
            }

            // The signed diff at a flagged slot, 0 elsewhere.
            this.peakValues[this.lag5Index] = this.peakFlags[this.lag5Index] * this.diffSigned[this.lag5Index];
            // peakRun at lag 30 was read on the previous call. Zeroing it now, at lag 31, empties
            // the slot 38 calls before it comes back as lag 5.
            this.peakRun[this.offsetIndex(this.sampleIndex, 31, SAMPLE_BUF_SIZE)] = 0;

            // Measured before lastPeakTime is updated, so it is the gap from the previous peak.
            this.sinceLastPeak = this.sampleCount - this.lastPeakTime;
            if (this.peakValues[this.lag5Index] > 0) {
            	// a second peak of the same polarity within the limit clears the previous one
            	this.peakRun[this.lag5Index] = this.peakValues[this.lag5Index];
            	// A second positive peak within 30 samples zeroes the first one's slot. A peak
            	// sits at lag 5 when stored and levels read peakRun at lag 30, so the earlier peak
            	// is still unread only when the gap is at most 25 samples.
            	if (this.lastPeakValue > 0 && this.sinceLastPeak <= DIFF_DECODE_PEAK_MINIMUM_SAMPLE_COUNT) {
            		this.peakRun[this.lastPeakIndex] = 0;
            	}
            	this.lastPeakValue = this.peakRun[this.lag5Index];
            	this.lastPeakIndex = this.lag5Index;
                this.lastPeakTime = this.sampleCount;
            } else if (this.peakValues[this.lag5Index] < 0) {
            	this.peakRun[this.lag5Index] = this.peakValues[this.lag5Index];
            	// Mirror of the positive case for negative peaks.
            	if (this.lastPeakValue < 0 && this.sinceLastPeak <= DIFF_DECODE_PEAK_MINIMUM_SAMPLE_COUNT) {
            		this.peakRun[this.lastPeakIndex] = 0;
            	}
            	this.lastPeakValue = this.peakRun[this.lag5Index];
            	this.lastPeakIndex = this.lag5Index;
                this.lastPeakTime = this.sampleCount;
            }

            // After 30 quiet samples the stored polarity is dropped, so the next peak of either
            // sign is kept untouched.
            if (this.sinceLastPeak > DIFF_DECODE_PEAK_MINIMUM_SAMPLE_COUNT) {
                this.lastPeakValue = 0;
            }

            // Output trails the peak by 25 more samples (written at lag 5, read at lag 30): a
            // positive peak sets high, a negative one low, and otherwise the level holds.
            if (this.peakRun[this.offsetIndex(this.sampleIndex, 30, SAMPLE_BUF_SIZE)] > 0) {
                this.levels[this.sampleIndex] = Short.MAX_VALUE;
            } else if (this.peakRun[this.offsetIndex(this.sampleIndex, 30, SAMPLE_BUF_SIZE)] < 0) {
                this.levels[this.sampleIndex] = Short.MIN_VALUE;
            } else {
                this.levels[this.sampleIndex] = this.levels[this.lag1Index];
            }
        } else if (this.mode == DecoderMode.DiffNew4K) {
        	// bandpass filter
            this.filtered[thispos] = (0.000189134728832 * this.samples[this.sampleIndex]
               + 0.00151307783066 * this.samples[this.lag1Index]
               + 0.005295772407309 * this.samples[this.lag2Index]
               + 0.010591544814617 * this.samples[this.lag3Index]
               + 0.013239431018271 * this.samples[this.lag4Index]
               + 0.010591544814617 * this.samples[this.lag5Index]
               + 0.005295772407309 * this.samples[this.lag6Index]
               + 0.00151307783066 * this.samples[this.lag7Index]
               + 0.000189134728832 * this.samples[this.lag8Index])
              - (-3.630227895916819 * this.filtered[this.lag1Index]
               + 6.428098786417692 * this.filtered[this.lag2Index]
               + -6.942983628806667 * this.filtered[this.lag3Index]
               + 4.932067023910494 * this.filtered[this.lag4Index]
               + -2.335152309910459 * this.filtered[this.lag5Index]
               + 0.715004275771348 * this.filtered[this.lag6Index]
               + -0.128800362342363 * this.filtered[this.lag7Index]
               + 0.01041260145788 * this.filtered[this.lag8Index]);

            // differential: current vs 3 samples ago
            this.diffSigned[thispos] = (int)(this.filtered[this.sampleIndex] - this.filtered[this.lag3Index]);  // Signed difference
            // DiffNew4K: a different filter set and a three-sample difference, then the same peak
            // pipeline as DiffNew2K.
            this.diffAbs[thispos] = Math.abs(this.diffSigned[thispos]);  // Absolute value

            // Reset current local max flag
            this.peakFlags[this.lag5Index] = 0;

            // The neighbour test here compares lag5 only with lags 7, 8, 3 and 2.
            if (this.peakCooldown == 0 && this.diffAbs[this.lag5Index] >= 100 &&
        		this.diffAbs[this.lag5Index] - this.diffAbs[this.lag7Index] >= 0 &&
        		this.diffAbs[this.lag5Index] - this.diffAbs[this.lag8Index] >= 0 &&
        		this.diffAbs[this.lag5Index] - this.diffAbs[this.lag3Index] >= 0 &&
        		this.diffAbs[this.lag5Index] - this.diffAbs[this.lag2Index] >= 0) {
                this.peakFlags[this.lag5Index] = 1;
                // Cooldown 4, decremented at once to 3, so flags can be four calls apart.
                this.peakCooldown = 4;
            }

            if (this.peakCooldown > 0) {
                this.peakCooldown--;
            }

            this.peakValues[this.lag5Index] = this.peakFlags[this.lag5Index] * this.diffSigned[this.lag5Index];
            this.peakRun[this.offsetIndex(this.sampleIndex, 31, SAMPLE_BUF_SIZE)] = 0;

            this.sinceLastPeak = this.sampleCount - this.lastPeakTime;
            if (this.peakValues[this.lag5Index] > 0) {
            	// a second peak of the same polarity within the limit clears the previous one
            	this.peakRun[this.lag5Index] = this.peakValues[this.lag5Index];
            	if (this.lastPeakValue > 0 && this.sinceLastPeak <= DIFF_DECODE_PEAK_MINIMUM_SAMPLE_COUNT) {
            		this.peakRun[this.lastPeakIndex] = 0;
            	}
            	this.lastPeakValue = this.peakRun[this.lag5Index];
            	this.lastPeakIndex = this.lag5Index;
                this.lastPeakTime = this.sampleCount;
            } else if (this.peakValues[this.lag5Index] < 0) {
            	this.peakRun[this.lag5Index] = this.peakValues[this.lag5Index];
            	if (this.lastPeakValue < 0 && this.sinceLastPeak <= DIFF_DECODE_PEAK_MINIMUM_SAMPLE_COUNT) {
            		this.peakRun[this.lastPeakIndex] = 0;
            	}
            	this.lastPeakValue = this.peakRun[this.lag5Index];
            	this.lastPeakIndex = this.lag5Index;
                this.lastPeakTime = this.sampleCount;
            }

            if (this.sinceLastPeak > DIFF_DECODE_PEAK_MINIMUM_SAMPLE_COUNT) {
                this.lastPeakValue = 0;
            }

            if (this.peakRun[this.offsetIndex(this.sampleIndex, 30, SAMPLE_BUF_SIZE)] > 0) {
                this.levels[this.sampleIndex] = Short.MAX_VALUE;
            } else if (this.peakRun[this.offsetIndex(this.sampleIndex, 30, SAMPLE_BUF_SIZE)] < 0) {
                this.levels[this.sampleIndex] = Short.MIN_VALUE;
            } else {
                this.levels[this.sampleIndex] = this.levels[this.lag1Index];
            }
        }

        // Compares the level ten samples back with the one eleven back; no branch rewrites levels
        // that far back.
        if (this.levels[this.ringIndex] > this.levels[this.edgeLagIndex]) {
            this.currentEdge = EdgeType.RAISING;
        } else if (this.levels[this.ringIndex] < this.levels[this.edgeLagIndex]) {
            this.currentEdge = EdgeType.FALLING;
        } else {
            this.currentEdge = EdgeType.NO_EDGE;
        }

        // Only a change opposite to the last accepted edge counts. A repeat in the same direction
        // is ignored and does not move lastEdgeTime.
        boolean edgeDetected = (this.currentEdge == EdgeType.RAISING && this.previousEdge == EdgeType.FALLING) ||
                (this.currentEdge == EdgeType.FALLING && this.previousEdge == EdgeType.RAISING);
        
        if (edgeDetected) {
            // Interval in samples since the previous accepted edge; the timeout count restarts
            // here.
            this.edgeInterval = (int) (this.sampleCount - this.lastEdgeTime);
            this.timeoutCounter = 0;
            if (this.frameDetector.getState() == FskDecoder.DecodeState.IDLE) {
                // IDLE to PREAMBLE when the last two intervals each fall in the lead-pulse window
                // and together fall in the data-pulse window.
                if (this.isWithinDataPulse((double) (this.edgeInterval + this.lastInterval)) &&
                        this.isWithinLeadPulse((double) this.edgeInterval) &&
                        this.isWithinLeadPulse((double) this.lastInterval)) {
                    this.frameDetector.setState(FskDecoder.DecodeState.PREAMBLE);
                    this.preambleCount = 0;
                    // Fresh thresholds, peak buffers and interval window for the new preamble;
                    // settleCounter starts the 150-sample filter run used by NORMAL mode without
                    // 0x02.
                    this.resetThresholds(true);
                    this.resetWindow();
                    this.settleCounter = 150;
                } else {
                    // Still IDLE: restore plus and minus THRESH0 but keep the old peak values.
                    this.resetThresholds(false);
                }
            } else if (this.frameDetector.getState() == FskDecoder.DecodeState.PREAMBLE) {
                // PREAMBLE ends when a lead-window interval is followed by a data-window one, the
                // pair sums into the long-pulse window, at least 48 preamble edges were counted,
                // and their mean falls in the short-pulse window. Each interval stored as 9999
                // among the last 48 adds roughly 9999 / 48 ≈ 208 samples to that mean.
                if (this.isWithinLongPulse((double) (this.edgeInterval + this.lastInterval)) &&
                        this.isWithinDataPulse((double) this.edgeInterval) &&
                        this.isWithinLeadPulse((double) this.lastInterval) &&
                        this.preambleCount >= WINDOW_BUF_SIZE && this.isWithinShortPulse(this.windowMean)) {
                    // DATA starts with lastBit 1, so a first recordBit(0) feeds 1 and a first
                    // recordBit(1) feeds 0.
                    this.lastBit = 1;
                    this.frameDetector.setState(FskDecoder.DecodeState.DATA);
                    // Thresholds are taken from the preamble's peaks before any data bit is
                    // sliced.
                    this.updateThresholds();
                    this.resetBitTimings();
                } else if (this.isWithinDataPulse((double) (this.edgeInterval + this.lastInterval))) {
                    // A still-regular pair extends the preamble: count it, record the peak before
                    // this edge, and push the interval into the average.
                    this.preambleCount++;
                    this.trackPeak(this.currentEdge);
                    // The position reaches 21 after 21 falling edges since its last reset. The
                    // update runs again on every edge while it stays at 21, so a following rising
                    // peak is folded in too.
                    if (this.fallingPeakPos == 21) {
                        this.updateThresholds();
                    }
                    this.pushWindowValue(this.edgeInterval);
                } else {
                    // Irregular spacing: abandon the preamble.
                    this.frameDetector.setState(FskDecoder.DecodeState.IDLE);
                    this.resetThresholds(false);
                }
            } else if (this.frameDetector.getState() == FskDecoder.DecodeState.DATA) {
                // Stores the new interval at the write slot. It is not counted in bitTimingCount
                // until the slot advances below.
                this.bitTimings[this.bitTimingPos] = this.edgeInterval;
                this.bitIndexA = this.bitTimingHead;
                this.bitIndexB = this.nextIndex(this.bitIndexA, 20);
                this.bitIndexC = this.nextIndex(this.bitIndexB, 20);
                this.bitIndexD = this.nextIndex(this.bitIndexC, 20);
                // Pending intervals between head and write slot, mod 20: head 18 and pos 2 give 2
                // + 20 − 18 = 4.
                if (this.bitTimingPos < this.bitTimingHead) {
                    this.bitTimingCount = this.bitTimingPos + 20 - this.bitTimingHead;
                } else {
                    this.bitTimingCount = this.bitTimingPos - this.bitTimingHead;
                }

                // Bits are decided only once five intervals lie between head and the newest one,
                // so the four-interval patterns always have data. Multi-bit patterns are tried
                // first; testing a single interval earlier would split a pair that belongs
                // together.
                if (this.bitTimingCount >= 5) {
                    if (this.isWithinPreambleGap((double) (this.bitTimings[this.bitIndexA] + this.bitTimings[this.bitIndexB] + this.bitTimings[this.bitIndexC] + this.bitTimings[this.bitIndexD]))) {
                        // Four intervals summing into the preamble-gap window give two repeats of
                        // lastBit; each recordBit(0) consumes two intervals.
                        this.recordBit(0);
                        this.recordBit(0);
                    } else if (this.isWithinPreambleGap((double) (this.bitTimings[this.bitIndexA] + this.bitTimings[this.bitIndexB] + this.bitTimings[this.bitIndexC])) &&
                            this.isWithinScaledBit((double) this.bitTimings[this.bitIndexA], 0.2d, 0.8d) &&
                            this.isWithinScaledBit((double) this.bitTimings[this.bitIndexB], 0.2d, 0.8d) &&
                            this.isWithinScaledBit((double) this.bitTimings[this.bitIndexC], 0.7d, 1.3d)) {
                        // Three intervals in the gap window, sized 0.2–0.8, 0.2–0.8 and 0.7–1.3
                        // bits, give a repeat then a toggle and consume three intervals. With
                        // samplesPerBit 20 those ranges are 4–16, 4–16 and 14–26 samples.
                        this.recordBit(0);
                        this.recordBit(1);
                    } else if (this.isWithinPreambleGap((double) (this.bitTimings[this.bitIndexA] + this.bitTimings[this.bitIndexB] + this.bitTimings[this.bitIndexC])) &&
                            this.isWithinScaledBit((double) this.bitTimings[this.bitIndexA], 0.7d, 1.3d) &&
                            this.isWithinScaledBit((double) this.bitTimings[this.bitIndexB], 0.2d, 0.8d) &&
                            this.isWithinScaledBit((double) this.bitTimings[this.bitIndexC], 0.2d, 0.8d)) {
                        // Long then two shorts: a toggle then a repeat.
                        this.recordBit(1);
                        this.recordBit(0);
                    } else if (this.isWithinPreambleGap((double) (this.bitTimings[this.bitIndexA] + this.bitTimings[this.bitIndexB])) &&
                            this.isWithinScaledBit((double) this.bitTimings[this.bitIndexA], 0.7d, 1.3d) &&
                            this.isWithinScaledBit((double) this.bitTimings[this.bitIndexB], 0.7d, 1.3d)) {
                        // Two long intervals summing into the gap window: two toggles.
                        this.recordBit(1);
                        this.recordBit(1);
                    } else if (this.isWithinDataPulse((double) (this.bitTimings[this.bitIndexA] + this.bitTimings[this.bitIndexB]))) {
                        // Two intervals together within the data-pulse window: one repeat.
                        this.recordBit(0);
                    } else if (this.isWithinDataPulse((double) this.bitTimings[this.bitIndexA])) {
                        // A single interval within the data-pulse window: one toggle.
                        this.recordBit(1);
                    } else if (this.isWithinScaledBit((double) this.bitTimings[this.bitIndexA], 0.75d, 2.0d)) {
                        // Fallback: one interval of 0.75 to 2.0 bits is still taken as one toggle.
                        this.recordBit(1);
                    } else if (this.isWithinDataPulse((double) (this.bitTimings[this.bitIndexB] + this.bitTimings[this.bitIndexC]))) {
                        // The first interval fits nothing above, but the next two sum to a data
                        // pulse: the first is taken as a toggle and the pair as a repeat.
                        this.recordBit(1);
                        this.recordBit(0);
                    } else if (this.isWithinScaledBit((double) this.bitTimings[this.bitIndexB], 0.75d, 2.0d)) {
                        // The second interval alone is 0.75 to 2.0 bits: the first and second are
                        // each taken as a toggle.
                        this.recordBit(1);
                        this.recordBit(1);
                    } else {
                        // No pattern fits: drop back to IDLE and restore the default thresholds.
                        // Pending intervals stay in the ring until resetBitTimings runs on the
                        // next DATA entry.
                        this.frameDetector.setState(FskDecoder.DecodeState.IDLE);
                        this.resetThresholds(false);
                    }
                }

                // Advanced only after classification, which is why the newest interval was left
                // out of the count above.
                this.bitTimingPos = this.nextIndex(this.bitTimingPos, 20);
                // Thresholds keep adapting during DATA from the peaks before each edge.
                this.trackPeak(this.currentEdge);
                if (this.fallingPeakPos == 21) {
                    this.updateThresholds();
                }
            }

            // Timing reference for the next edge, set for every accepted edge in any state.
            this.lastEdgeTime = this.sampleCount;
            this.previousEdge = this.currentEdge;
            this.lastInterval = this.edgeInterval;
        } else if (this.currentEdge != EdgeType.NO_EDGE && this.previousEdge == EdgeType.NO_EDGE) {
            // First transition after reset: only start the clock. lastInterval 99999 marks that no
            // previous interval exists, and the state is forced to IDLE.
            this.lastEdgeTime = this.sampleCount;
            this.previousEdge = this.currentEdge;
            this.lastInterval = 99999;
            this.frameDetector.setState(FskDecoder.DecodeState.IDLE);
            this.resetThresholds(false);
        }
        // timeoutCounter was zeroed on an edge and counts from 1 here. More than sixBitsWindow
        // samples without an edge drops back to IDLE.
        this.timeoutCounter++;
        if (this.timeoutCounter > this.frameDetector.sixBitsWindow) {
            this.timeoutCounter = 0;
            this.frameDetector.setState(FskDecoder.DecodeState.IDLE);
            this.resetThresholds(false);
        }

        // Shift every lag one step. After the shift, lagN again equals sampleIndex − N mod 64 for
        // the incremented sampleIndex.
        this.lag11Index = this.lag10Index;
        this.lag10Index = this.lag9Index;
        this.lag9Index = this.lag8Index;
        this.lag8Index = this.lag7Index;
        this.lag7Index = this.lag6Index;
        this.lag6Index = this.lag5Index;
        this.lag5Index = this.lag4Index;
        this.lag4Index = this.lag3Index;
        this.lag3Index = this.lag2Index;
        this.lag2Index = this.lag1Index;
        this.lag1Index = thispos;
        if (this.sampleIndex < SAMPLE_BUF_SIZE - 1) {
            this.sampleIndex++;
        } else {
            this.sampleIndex = 0;
        }

        // edgeLagIndex takes the old ringIndex, so it stays one slot behind.
        this.edgeLagIndex = this.ringIndex;
        this.ringIndex++;
        if (this.ringIndex >= SAMPLE_BUF_SIZE) {
            this.ringIndex = 0;
        }

        // Counted last, so an edge found in this call is timed with the count before this sample.
        this.sampleCount++;
        return this.frameDetector.frameReady;
    }

    byte[] getDecodedData() {
        // Returns whatever FskDecoder.consumeFrame gives back; call it after processSample returns
        // true or isFrameAvailable reports a frame.
        return this.frameDetector.consumeFrame();
    }

    private int offsetIndex(int index, int amount, int size) {
        // Wraps index − amount into 0..size−1, negative results included: index 0, amount 10, size
        // 64 gives −10 % 64 = −10, plus 64 is 54, and 54 % 64 = 54.
        return ((index - amount) % size + size) % size;
    }

    private byte invertBit(byte bit) {
        // Toggles 0 and 1; any other value, including the initial 2, maps to 2.
        if (bit == 0) {
            return 1;
        }
        if (bit == 1) {
            return 0;
        }
        return 2;
    }

    private void trackPeak(EdgeType edgeType) {
        // After an edge, scans samplesPerBit filtered values back from ringIndex, wrapping at 64,
        // and stores the extreme value. Before a rising edge it stores the minimum in risingPeaks;
        // before a falling edge it stores the maximum in fallingPeaks. The scan starts at the slot
        // the edge detector just judged.
        int peakIndex;
        double peakValue;
        int bitPeriod;
        int i;
        if (this.mode == DecoderMode.NexusOneWithOldSwiper || this.frameDetector.getFraming() == M010Engine.Framing.LENGTH) {
            return;
        }
        if (edgeType == EdgeType.RAISING) {
            peakIndex = this.ringIndex;
            peakValue = Short.MAX_VALUE;
            bitPeriod = (int) this.frameDetector.getSamplesPerBit();
            for (i = 0; i < bitPeriod; ++i) {
                if (this.filtered[peakIndex] < peakValue) {
                    peakValue = this.filtered[peakIndex];
                }
                --peakIndex;
                if (peakIndex < 0) {
                    peakIndex = SAMPLE_BUF_SIZE - 1;
                }
            }
            this.risingPeaks[this.risingPeakPos] = peakValue;
            this.risingPeakPos = this.nextIndex(this.risingPeakPos, RISING_BUF_SIZE);
        } else if (edgeType == EdgeType.FALLING) {
            peakIndex = this.ringIndex;
            peakValue = Short.MIN_VALUE;
            bitPeriod = (int) this.frameDetector.getSamplesPerBit();
            for (i = 0; i < bitPeriod; ++i) {
                if (this.filtered[peakIndex] > peakValue) {
                    peakValue = this.filtered[peakIndex];
                }
                --peakIndex;
                if (peakIndex < 0) {
                    peakIndex = SAMPLE_BUF_SIZE - 1;
                }
            }
            this.fallingPeaks[this.fallingPeakPos] = peakValue;
            this.fallingPeakPos = this.nextIndex(this.fallingPeakPos, FALLING_BUF_SIZE);
        }
    }

    private void recordBit(int value) {
        // 0 repeats lastBit and consumes two intervals; 1 toggles lastBit, feeds the result and
        // consumes one; other values do nothing. Example: with lastBit 1, recordBit(1) then
        // recordBit(0) feeds 0 and then 0 again.
        if (value == 0) {
            this.currentBit = this.lastBit;
            this.frameDetector.feedBit(this.currentBit);
            this.bitTimingHead = this.nextIndex(this.bitTimingHead, 20);
            this.bitTimingHead = this.nextIndex(this.bitTimingHead, 20);
        } else if (value == 1) {
            this.currentBit = this.invertBit(this.lastBit);
            this.frameDetector.feedBit(this.currentBit);
            this.lastBit = this.currentBit;
            this.bitTimingHead = this.nextIndex(this.bitTimingHead, 20);
        }
    }

    private void pushWindowValue(int value) {
        // Adds one preamble interval to the 48-slot moving average. Values outside [min(0.35·spb,
        // spb−2), max(0.65·spb, spb+2)] become 9999. With samplesPerBit 20, the bounds 7 and 13
        // are set against 18 and 22, so 7 to 22 pass.
        int min = (int) (0.7d * this.frameDetector.getSamplesPerBit() / 2.0d);
        int max = (int) (1.3d * this.frameDetector.getSamplesPerBit() / 2.0d);
        int base = (int) this.frameDetector.getSamplesPerBit();
        int minLimit = base - 2;
        int maxLimit = base + 2;
        if (value < (min > minLimit ? minLimit : min) || value > (max < maxLimit ? maxLimit : max)) {
            value = 9999;
        }

        // Running total: drop the value leaving this slot and add the new one. One 9999 among 47
        // intervals of 10 gives (470 + 9999) / 48 ≈ 218.1.
        this.windowTotal -= this.windowValues[this.windowPos];
        this.windowTotal += value;
        this.windowValues[this.windowPos] = value;
        this.windowMean = (double) this.windowTotal / (double) WINDOW_BUF_SIZE;
        this.windowPos = this.nextIndex(this.windowPos, WINDOW_BUF_SIZE);
    }

    private int nextIndex(int position, int max) {
        // Increments and wraps to 0 at max: nextIndex(19, 20) is 0.
        position++;
        return position >= max ? 0 : position;
    }

    // Timing-window helpers

    private boolean isWithinLeadPulse(double value) {
        // All window tests are inclusive at both ends, and their bounds come from frameDetector
        // getters.
        return value >= this.frameDetector.getQuarterBitWindow() && value <= this.frameDetector.getThreeQuarterWindow();
    }

    /**
     * Applied to the preamble's mean interval.
     */
    private boolean isWithinShortPulse(double value) {
        return value >= this.frameDetector.getFortyPercentWindow() && value <= this.frameDetector.getSixtyPercentWindow();
    }

    /**
     * Applied to the pair sum that ends the preamble.
     */
    private boolean isWithinLongPulse(double value) {
        return value >= this.frameDetector.getOneAndQuarterWindow() && value <= this.frameDetector.getOneAndThreeQuarterWindow();
    }

    /**
     * Applied to a pair sum in IDLE and PREAMBLE, and to one or two intervals in DATA.
     */
    private boolean isWithinDataPulse(double value) {
        return value >= this.frameDetector.getThreeQuarterWindow() && value <= this.frameDetector.getOneAndQuarterWindow();
    }

    /**
     * Applied to two, three or four summed intervals in DATA.
     */
    private boolean isWithinPreambleGap(double value) {
        return value >= this.frameDetector.getOneAndThreeQuarterWindow() && value <= this.frameDetector.getTwoAndQuarterWindow();
    }

    /**
     * Bounds are samplesPerBit scaled by min and max: samplesPerBit 20 with 0.75 and 2.0 accepts
     * 15 to 40.
     */
    private boolean isWithinScaledBit(double value, double min, double max) {
        return value >= this.frameDetector.getSamplesPerBit() * min && value <= this.frameDetector.getSamplesPerBit() * max;
    }
    //endregion

    //endregion

    //region Enums
    enum FrameStatus {
        SILENCE,
        LENGTH
    }

    /**
     * Selects the branch in processSample. NexusOneWithOldSwiper also fixes the thresholds and
     * turns off peak tracking.
     */
    enum DecoderMode {
        NORMAL,
        MOTOROLA,
        NexusOneWithOldSwiper,
        DiffNew2K,
        DiffNew4K
    }

    /**
     * RAISING means the level went up between the two compared slots, FALLING that it went down.
     */
    private enum EdgeType {
        NO_EDGE,
        RAISING,
        FALLING
    }
    //endregion
}
