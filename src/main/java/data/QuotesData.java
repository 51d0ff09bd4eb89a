/*
 * Keeps the catalogue as static arrays that other code reads by index. Every ringtone table is
 * paired with an int array of raw audio ids at the same positions, and allData with allResIds
 * joins all nine tables in one fixed order, so an index found in allData also picks the audio in
 * allResIds. Wallpaper stems and quotes are plain string arrays; quote keys take the form
 * "quotes_" plus an index here, e.g. "quotes_7" for quotes[7].
 */
package data;

import com.teldavan.topringtoneswallpapersforandroid.R;

/**
 * The app's catalogue: ringtones, wallpaper name stems and quotes, as static arrays.
 */
public final class QuotesData {
    // Ringtone rows: 0 title, 1 duration as shown, 2 key (favourites key and file name stem),
    // 3 file name, 4 author or "public_use" (hides the credit button), 5 author URL, 6 licence,
    // 7 licence URL. Each table has a parallel array of raw audio ids in the same order.

    // The home list.
    public static final String[][] bassData = {
            {"Deep Bass", "0:02", "bass_deep", "bass_deep.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
            {"Bass Pulse", "0:02", "bass_pulse", "bass_pulse.mp3", "public_use", "", "", ""},
            {"Low Rumble", "0:02", "bass_low", "bass_low.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
            {"Bass Wave", "0:02", "bass_wave", "bass_wave.mp3", "public_use", "", "", ""},
    };
    /**
     * Four ids for the four bassData rows; each id's name equals its row's key column, e.g. row 0
     * has key "bass_deep" and id R.raw.bass_deep.
     */
    public static final int[] bassResIds = {R.raw.bass_deep, R.raw.bass_pulse, R.raw.bass_low,
            R.raw.bass_wave};

    // The eight categories.
    public static final String[][] threeDData = {
            {"Orbit", "0:02", "threed_orbit", "threed_orbit.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
            {"Space Echo", "0:02", "threed_space", "threed_space.mp3", "public_use", "", "", ""},
    };
    /**
     * Index 0 belongs to threeDData's "threed_orbit" row and index 1 to its "threed_space" row.
     */
    public static final int[] threeDResIds = {R.raw.threed_orbit, R.raw.threed_space};
    /**
     * Every row in every table has all eight columns; a public_use row fills columns 5 to 7 with
     * empty strings, so reading index 7 stays within bounds.
     */
    public static final String[][] cuteData = {
            {"Bubble Pop", "0:02", "cute_bubble", "cute_bubble.mp3", "public_use", "", "", ""},
            {"Little Chime", "0:02", "cute_chime", "cute_chime.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
    };
    /**
     * Order must follow cuteData: bubble at 0, chime at 1.
     */
    public static final int[] cuteResIds = {R.raw.cute_bubble, R.raw.cute_chime};
    public static final String[][] smsData = {
            {"Quick Ping", "0:02", "sms_ping", "sms_ping.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
            {"Soft Blip", "0:02", "sms_blip", "sms_blip.mp3", "public_use", "", "", ""},
    };
    /**
     * Only position links these ids to smsData rows, so a row added there needs its id added here
     * at the same index.
     */
    public static final int[] smsResIds = {R.raw.sms_ping, R.raw.sms_blip};
    public static final String[][] reminderData = {
            {"Gentle Bell", "0:02", "reminder_bell", "reminder_bell.mp3", "public_use", "", "", ""},
            {"Door Knock", "0:02", "reminder_knock", "reminder_knock.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
    };
    /**
     * reminderData row 0 is "reminder_bell" and row 1 "reminder_knock", matching these ids in
     * turn.
     */
    public static final int[] reminderResIds = {R.raw.reminder_bell, R.raw.reminder_knock};
    public static final String[][] animalsData = {
            {"Cat Purr", "0:02", "animals_purr", "animals_purr.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
            {"Wolf Call", "0:02", "animals_howl", "animals_howl.mp3", "public_use", "", "", ""},
    };
    /**
     * The second key, "animals_howl", names this id while its title reads "Wolf Call"; id and key
     * agree, the title does not.
     */
    public static final int[] animalsResIds = {R.raw.animals_purr, R.raw.animals_howl};
    public static final String[][] notificationData = {
            {"Pop Up", "0:02", "notification_pop", "notification_pop.mp3", "public_use", "",
                    "", ""},
            {"Ding", "0:02", "notification_ding", "notification_ding.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
    };
    /**
     * Same pairing: notification_pop at 0, which is a public_use row, and notification_ding at 1.
     */
    public static final int[] notificationResIds = {R.raw.notification_pop,
            R.raw.notification_ding};
    public static final String[][] phoneData = {
            {"Classic Ring", "0:02", "phone_ring", "phone_ring.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
            {"Desk Buzz", "0:02", "phone_buzz", "phone_buzz.mp3", "public_use", "", "", ""},
    };
    /**
     * phoneData and this array both start with "phone_ring".
     */
    public static final int[] phoneResIds = {R.raw.phone_ring, R.raw.phone_buzz};
    public static final String[][] birdsData = {
            {"Morning Chirp", "0:02", "birds_chirp", "birds_chirp.mp3", "public_use", "", "", ""},
            {"Garden Trill", "0:02", "birds_trill", "birds_trill.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
    };
    /**
     * Ringtone keys such as "birds_chirp" and image stems such as "birds_1" are separate names;
     * nothing here ties a ringtone to a wallpaper.
     */
    public static final int[] birdsResIds = {R.raw.birds_chirp, R.raw.birds_trill};

    // "All": the whole catalogue. Every key of the home list and of every category is a row
    // here, since the favourites and saved lists find their rows in this table.
    public static final String[][] allData = {bassData[0], bassData[1], bassData[2], bassData[3],
            threeDData[0], threeDData[1], cuteData[0], cuteData[1], smsData[0],
            smsData[1], reminderData[0], reminderData[1], animalsData[0], animalsData[1],
            notificationData[0], notificationData[1], phoneData[0], phoneData[1], birdsData[0],
            birdsData[1]};
    /**
     * Listed in allData's order, 20 ids: 0-3 bass, 4-5 threeD, 6-7 cute, 8-9 sms, 10-11 reminder,
     * 12-13 animals, 14-15 notification, 16-17 phone, 18-19 birds. allData reuses each table's row
     * arrays, but these ids are written out again, so a change to a table's ids must be repeated
     * here. Example: allData[8] is smsData[0], "sms_ping", and allResIds[8] is R.raw.sms_ping.
     */
    public static final int[] allResIds = {R.raw.bass_deep, R.raw.bass_pulse, R.raw.bass_low,
            R.raw.bass_wave, R.raw.threed_orbit, R.raw.threed_space, R.raw.cute_bubble,
            R.raw.cute_chime, R.raw.sms_ping, R.raw.sms_blip, R.raw.reminder_bell,
            R.raw.reminder_knock, R.raw.animals_purr, R.raw.animals_howl, R.raw.notification_pop,
            R.raw.notification_ding, R.raw.phone_ring, R.raw.phone_buzz, R.raw.birds_chirp,
            R.raw.birds_trill};

    // Wallpapers: image name stems, without folder or ".jpg". The home list first.
    public static final String[] wallpaperNames = {"home_dawn", "home_meadow", "home_harbour",
            "home_canyon", "home_forest", "home_desert"};

    // One array per category, read by the category grid and the category pager. Only Insects'
    // stems contain "insects" and only Pets' contain "pets".
    public static final String[] countryImages = {"country_1", "country_2"};
    /**
     * The 39 arrays follow CATEGORIES in order, two stems each, numbered from 1. The text "birds"
     * also occurs in the Bird's Eye View stems, so a contains test on it matches both arrays.
     */
    public static final String[] birdsImages = {"birds_1", "birds_2"};
    public static final String[] mountainsImages = {"mountains_1", "mountains_2"};
    /**
     * A stem's prefix is the category name lower-cased with spaces removed: "Hot Air Ballon" gives
     * "hotairballon", spelling kept as it is.
     */
    public static final String[] hotAirBallonImages = {"hotairballon_1", "hotairballon_2"};
    public static final String[] underwaterImages = {"underwater_1", "underwater_2"};
    /**
     * The apostrophe is dropped too: "World's Wonder" gives "worldswonder".
     */
    public static final String[] worldsWonderImages = {"worldswonder_1", "worldswonder_2"};
    public static final String[] fruitsImages = {"fruits_1", "fruits_2"};
    public static final String[] toysImages = {"toys_1", "toys_2"};
    /**
     * "water" is also part of the watercraft stems.
     */
    public static final String[] waterImages = {"water_1", "water_2"};
    public static final String[] bubbleImages = {"bubble_1", "bubble_2"};
    public static final String[] iceImages = {"ice_1", "ice_2"};
    public static final String[] islandsImages = {"islands_1", "islands_2"};
    public static final String[] cloudsImages = {"clouds_1", "clouds_2"};
    public static final String[] roadImages = {"road_1", "road_2"};
    public static final String[] abstractImages = {"abstract_1", "abstract_2"};
    public static final String[] universeImages = {"universe_1", "universe_2"};
    public static final String[] animalsImages = {"animals_1", "animals_2"};
    public static final String[] architectureImages = {"architecture_1", "architecture_2"};
    public static final String[] avenueImages = {"avenue_1", "avenue_2"};
    /**
     * Comes from "Bird's Eye View" and begins with "birds", like the Birds array's stems.
     */
    public static final String[] birdsEyeViewImages = {"birdseyeview_1", "birdseyeview_2"};
    public static final String[] flowersImages = {"flowers_1", "flowers_2"};
    public static final String[] macroImages = {"macro_1", "macro_2"};
    public static final String[] natureImages = {"nature_1", "nature_2"};
    public static final String[] oceanImages = {"ocean_1", "ocean_2"};
    public static final String[] textureImages = {"texture_1", "texture_2"};
    public static final String[] winterImages = {"winter_1", "winter_2"};
    public static final String[] watercraftImages = {"watercraft_1", "watercraft_2"};
    public static final String[] silhouetteImages = {"silhouette_1", "silhouette_2"};
    public static final String[] reflectionImages = {"reflection_1", "reflection_2"};
    public static final String[] vehicleImages = {"vehicle_1", "vehicle_2"};
    public static final String[] minimalImages = {"minimal_1", "minimal_2"};
    public static final String[] designImages = {"design_1", "design_2"};
    public static final String[] lightsImages = {"lights_1", "lights_2"};
    /**
     * These stems begin with "fire", the Fire category's prefix, so only "fire_" with its
     * underscore tells the two apart.
     */
    public static final String[] fireworksImages = {"fireworks_1", "fireworks_2"};
    public static final String[] fireImages = {"fire_1", "fire_2"};
    public static final String[] bokehImages = {"bokeh_1", "bokeh_2"};
    public static final String[] aircraftImages = {"aircraft_1", "aircraft_2"};
    public static final String[] insectsImages = {"insects_1", "insects_2"};
    public static final String[] petsImages = {"pets_1", "pets_2"};

    // Quotes.
    public static final String[] quotes = {
            "Small steps still move you forward.",
            "Kindness costs nothing and is worth a great deal.",
            "A quiet mind hears the most.",
            "Start where you are, with what you have.",
            "Every sunrise is a fresh page.",
            "Patience turns effort into results.",
            "Listen more than you speak.",
            "Good work is made of many small choices.",
            "Rest is part of the journey, not a detour.",
            "Curiosity keeps the heart young.",
            "Share the light you have found.",
            "Today is a good day to learn something."
    };
}
