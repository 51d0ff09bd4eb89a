package data;

import com.teldavan.topringtoneswallpapersforandroid.R;

/**
 * The app's catalogue: ringtones, wallpaper name stems and quotes, as static arrays. Several
 * names read the same data; each data set is written once and the other names refer to it.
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
    public static final int[] bassResIds = {R.raw.bass_deep, R.raw.bass_pulse, R.raw.bass_low,
            R.raw.bass_wave};
    public static final String[][] ringtoneDetails = bassData, musicData = bassData,
            allRingtones = bassData;
    public static final int[] ringtoneSounds = bassResIds;

    // The eight categories, with the names that their readers use.
    public static final String[][] threeDimensionData = {
            {"Orbit", "0:02", "threed_orbit", "threed_orbit.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
            {"Space Echo", "0:02", "threed_space", "threed_space.mp3", "public_use", "", "", ""},
    };
    public static final int[] threeDimensionResIds = {R.raw.threed_orbit, R.raw.threed_space};
    public static final String[][] cuteData = {
            {"Bubble Pop", "0:02", "cute_bubble", "cute_bubble.mp3", "public_use", "", "", ""},
            {"Little Chime", "0:02", "cute_chime", "cute_chime.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
    };
    public static final int[] cuteResIds = {R.raw.cute_bubble, R.raw.cute_chime};
    public static final String[][] smsData = {
            {"Quick Ping", "0:02", "sms_ping", "sms_ping.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
            {"Soft Blip", "0:02", "sms_blip", "sms_blip.mp3", "public_use", "", "", ""},
    };
    public static final int[] smsResIds = {R.raw.sms_ping, R.raw.sms_blip};
    public static final String[][] reminderData = {
            {"Gentle Bell", "0:02", "reminder_bell", "reminder_bell.mp3", "public_use", "", "", ""},
            {"Door Knock", "0:02", "reminder_knock", "reminder_knock.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
    };
    public static final int[] reminderResIds = {R.raw.reminder_bell, R.raw.reminder_knock};
    public static final String[][] animalsData = {
            {"Cat Purr", "0:02", "animals_purr", "animals_purr.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
            {"Wolf Call", "0:02", "animals_howl", "animals_howl.mp3", "public_use", "", "", ""},
    };
    public static final int[] animalsResIds = {R.raw.animals_purr, R.raw.animals_howl};
    public static final String[][] notificationData = {
            {"Pop Up", "0:02", "notification_pop", "notification_pop.mp3", "public_use", "",
                    "", ""},
            {"Ding", "0:02", "notification_ding", "notification_ding.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
    };
    public static final int[] notificationResIds = {R.raw.notification_pop,
            R.raw.notification_ding};
    public static final String[][] phoneData = {
            {"Classic Ring", "0:02", "phone_ring", "phone_ring.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
            {"Desk Buzz", "0:02", "phone_buzz", "phone_buzz.mp3", "public_use", "", "", ""},
    };
    public static final int[] phoneResIds = {R.raw.phone_ring, R.raw.phone_buzz};
    public static final String[][] birdsData = {
            {"Morning Chirp", "0:02", "birds_chirp", "birds_chirp.mp3", "public_use", "", "", ""},
            {"Garden Trill", "0:02", "birds_trill", "birds_trill.mp3", "Tone Workshop",
                    "https://sounds.example/tone-workshop", "CC BY 4.0",
                    "https://licenses.example/by/4.0"},
    };
    public static final int[] birdsResIds = {R.raw.birds_chirp, R.raw.birds_trill};
    public static final String[][] threeDData = threeDimensionData,
            threeDimensionRingtones = threeDimensionData, cuteRingtones = cuteData,
            altRingtoneEntries = cuteData, smsRingtones = smsData, otherRingtoneEntries = smsData,
            reminderRingtones = reminderData, ENTRIES = reminderData, animalRingtones = animalsData,
            firstRingtones = animalsData, notificationRingtones = notificationData,
            secondRingtones = notificationData, phoneRingtones = phoneData,
            thirdRingtones = phoneData, birdsRingtones = birdsData, fourthRingtones = birdsData;
    public static final int[] threeDResIds = threeDimensionResIds,
            threeDimensionRawIds = threeDimensionResIds, cuteRawIds = cuteResIds,
            smsRawIds = smsResIds, reminderRawIds = reminderResIds, animalsRawIds = animalsResIds,
            notificationRawIds = notificationResIds, phoneRawIds = phoneResIds,
            birdsRawIds = birdsResIds;

    // "All": the whole catalogue. Every key of the home list and of every category is a row
    // here, since the favourites and saved lists find their rows in this table.
    public static final String[][] allData = {bassData[0], bassData[1], bassData[2], bassData[3],
            threeDimensionData[0], threeDimensionData[1], cuteData[0], cuteData[1], smsData[0],
            smsData[1], reminderData[0], reminderData[1], animalsData[0], animalsData[1],
            notificationData[0], notificationData[1], phoneData[0], phoneData[1], birdsData[0],
            birdsData[1]};
    public static final int[] allResIds = {R.raw.bass_deep, R.raw.bass_pulse, R.raw.bass_low,
            R.raw.bass_wave, R.raw.threed_orbit, R.raw.threed_space, R.raw.cute_bubble,
            R.raw.cute_chime, R.raw.sms_ping, R.raw.sms_blip, R.raw.reminder_bell,
            R.raw.reminder_knock, R.raw.animals_purr, R.raw.animals_howl, R.raw.notification_pop,
            R.raw.notification_ding, R.raw.phone_ring, R.raw.phone_buzz, R.raw.birds_chirp,
            R.raw.birds_trill};
    public static final String[][] quotesTable = allData, ringtoneEntries = allData,
            trackData = allData, entries = allData, musicItems = allData;
    public static final int[] imageIds = allResIds, ringtoneIds = allResIds;

    // Wallpapers: image name stems, without folder or ".jpg". The home list first.
    public static final String[] wallpapers = {"home_dawn", "home_meadow", "home_harbour",
            "home_canyon", "home_forest", "home_desert"};
    public static final String[] wallpaperNames = wallpapers;

    // One array per category, read as <cat>Wallpapers by the category grid and as <cat>Images by
    // the category pager. Only Insects' stems contain "insects" and only Pets' contain "pets".
    public static final String[] countryWallpapers = {"country_1", "country_2"};
    public static final String[] countryImages = countryWallpapers;
    public static final String[] birdsWallpapers = {"birds_1", "birds_2"};
    public static final String[] birdsImages = birdsWallpapers;
    public static final String[] mountainsWallpapers = {"mountains_1", "mountains_2"};
    public static final String[] mountainsImages = mountainsWallpapers;
    public static final String[] hotAirBalloonWallpapers = {"hotairballon_1", "hotairballon_2"};
    public static final String[] hotAirBallonImages = hotAirBalloonWallpapers;
    public static final String[] underwaterWallpapers = {"underwater_1", "underwater_2"};
    public static final String[] underwaterImages = underwaterWallpapers;
    public static final String[] worldsWonderWallpapers = {"worldswonder_1", "worldswonder_2"};
    public static final String[] worldsWonderImages = worldsWonderWallpapers;
    public static final String[] fruitsWallpapers = {"fruits_1", "fruits_2"};
    public static final String[] fruitsImages = fruitsWallpapers;
    public static final String[] toysWallpapers = {"toys_1", "toys_2"};
    public static final String[] toysImages = toysWallpapers;
    public static final String[] waterWallpapers = {"water_1", "water_2"};
    public static final String[] waterImages = waterWallpapers;
    public static final String[] bubbleWallpapers = {"bubble_1", "bubble_2"};
    public static final String[] bubbleImages = bubbleWallpapers;
    public static final String[] iceWallpapers = {"ice_1", "ice_2"};
    public static final String[] iceImages = iceWallpapers;
    public static final String[] islandsWallpapers = {"islands_1", "islands_2"};
    public static final String[] islandsImages = islandsWallpapers;
    public static final String[] cloudsWallpapers = {"clouds_1", "clouds_2"};
    public static final String[] cloudsImages = cloudsWallpapers;
    public static final String[] roadWallpapers = {"road_1", "road_2"};
    public static final String[] roadImages = roadWallpapers;
    public static final String[] abstractWallpapers = {"abstract_1", "abstract_2"};
    public static final String[] abstractImages = abstractWallpapers;
    public static final String[] universeWallpapers = {"universe_1", "universe_2"};
    public static final String[] universeImages = universeWallpapers;
    public static final String[] animalsWallpapers = {"animals_1", "animals_2"};
    public static final String[] animalsImages = animalsWallpapers;
    public static final String[] architectureWallpapers = {"architecture_1", "architecture_2"};
    public static final String[] architectureImages = architectureWallpapers;
    public static final String[] avenueWallpapers = {"avenue_1", "avenue_2"};
    public static final String[] avenueImages = avenueWallpapers;
    public static final String[] birdsEyeViewWallpapers = {"birdseyeview_1", "birdseyeview_2"};
    public static final String[] birdsEyeViewImages = birdsEyeViewWallpapers;
    public static final String[] flowersWallpapers = {"flowers_1", "flowers_2"};
    public static final String[] flowersImages = flowersWallpapers;
    public static final String[] macroWallpapers = {"macro_1", "macro_2"};
    public static final String[] macroImages = macroWallpapers;
    public static final String[] natureWallpapers = {"nature_1", "nature_2"};
    public static final String[] natureImages = natureWallpapers;
    public static final String[] oceanWallpapers = {"ocean_1", "ocean_2"};
    public static final String[] oceanImages = oceanWallpapers;
    public static final String[] textureWallpapers = {"texture_1", "texture_2"};
    public static final String[] textureImages = textureWallpapers;
    public static final String[] winterWallpapers = {"winter_1", "winter_2"};
    public static final String[] winterImages = winterWallpapers;
    public static final String[] watercraftWallpapers = {"watercraft_1", "watercraft_2"};
    public static final String[] watercraftImages = watercraftWallpapers;
    public static final String[] silhouetteWallpapers = {"silhouette_1", "silhouette_2"};
    public static final String[] silhouetteImages = silhouetteWallpapers;
    public static final String[] reflectionWallpapers = {"reflection_1", "reflection_2"};
    public static final String[] reflectionImages = reflectionWallpapers;
    public static final String[] vehicleWallpapers = {"vehicle_1", "vehicle_2"};
    public static final String[] vehicleImages = vehicleWallpapers;
    public static final String[] minimalWallpapers = {"minimal_1", "minimal_2"};
    public static final String[] minimalImages = minimalWallpapers;
    public static final String[] designWallpapers = {"design_1", "design_2"};
    public static final String[] designImages = designWallpapers;
    public static final String[] lightsWallpapers = {"lights_1", "lights_2"};
    public static final String[] lightsImages = lightsWallpapers;
    public static final String[] fireworksWallpapers = {"fireworks_1", "fireworks_2"};
    public static final String[] fireworksImages = fireworksWallpapers;
    public static final String[] fireWallpapers = {"fire_1", "fire_2"};
    public static final String[] fireImages = fireWallpapers;
    public static final String[] bokehWallpapers = {"bokeh_1", "bokeh_2"};
    public static final String[] bokehImages = bokehWallpapers;
    public static final String[] aircraftWallpapers = {"aircraft_1", "aircraft_2"};
    public static final String[] aircraftImages = aircraftWallpapers;
    public static final String[] insectsWallpapers = {"insects_1", "insects_2"};
    public static final String[] insectsImages = insectsWallpapers;
    public static final String[] petsWallpapers = {"pets_1", "pets_2"};
    public static final String[] petsImages = petsWallpapers;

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
    public static final String[] QUOTES = quotes;
}
