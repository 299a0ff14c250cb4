/*
 * Builds the quiz's question bank from four parallel hard-coded string arrays: question labels,
 * photo file names, hint texts and site entries. The constructor keeps the context and at once
 * runs initialisation. That method walks the photo array by index and creates one Question per
 * photo, taking the label, hint and site at the same index and deriving the expected answer from
 * the photo file name. The finished list is kept in listquest and returned by getListquest, which
 * first logs the four array lengths. Nothing in this class reorders the list, so each question's
 * id equals its position in it.
 */
package kmw.quiz.KMC;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class Contenu {

    /**
     * Scratch reference reused by initialisation. Each pass assigns a fresh Question before
     * filling it, so listquest holds distinct objects and this field is left pointing at the last
     * one built.
     */
    private Question question;

    /**
     * Starts empty and is filled in photo order by the constructor; index k of this list holds the
     * question built from photos[k].
     */
    private ArrayList<Question> listquest=new ArrayList<Question>();

    private Context context=null;
 
    int nbr=5;

    /**
     * Question label for each entry, read as libel[i] next to photos[i]. It must have at least as
     * many entries as photos, or initialisation throws ArrayIndexOutOfBoundsException. Most
     * entries repeat the same who-is-it prompt; the two that differ are at indexes 16 and 17.
     */
    String []libel={
    		"Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?",
    		"Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?",
    		"Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?",
    		"Qui est-ce?","Quelle est le nom de cette ONG?","Quelle est cette tablette?","Qui est-ce?","Qui est-ce?",
    		"Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?",
    		"Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?",
    		"Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?",
    		"Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?","Qui est-ce?"
    };

    /**
     * Photo file names, one per question; the length of this array alone sets how many questions
     * are built, 43 with the current data. initialisation strips exactly a two-character prefix
     * and a four-character extension from each name to form the answer, so every name needs both.
     * A name shorter than six characters would make that substring call throw
     * StringIndexOutOfBoundsException.
     */
    String []photos={
    	//Les politiques
        "a1sanogo.jpg","a1kablan.jpg","a1hamback.jpg","a1koffidiby.jpg",
        "a1toikeusse.jpg","a1moussadosso.jpg","a1gnenema.jpg",
 
     	"a1ahoure.jpg","a1akale.jpg","a1banny.jpg",
     	"a1basile.jpg","a1bedie.jpg","a1claudia.jpg",
     	"a1delta.jpg","a1diagou.jpg",
   	
     	"a1gadji.jpg","a1akendewa.jpg",
     	"a1qelasy.jpg", "a1gohou.jpg"
     	,"a1sylla.jpg","a1isaach.jpg",
     	"a1keita.jpg","a1kadjeem.jpg",
     	
     	"a1kalounho.jpg","a1kolo.jpg",
     	"a1serypaco.jpg","a1yayatoure.jpg","a1zadi.jpg","a1zokora.jpg",

     	"a1aicha.jpg","a1amede.jpg","a1bacely.jpg","a1philippe.jpg",
     	"a1betika.jpg","a1boni.jpg","a1bruly.jpg","a1cheick.jpg",
     	"a1dahico.jpg","a1didierbile.jpg","a1dobe.jpg","a1douksaga.jpg",
     	"a1lohoues.jpg","a1fakhoury.jpg"
    };
    
    //Renseignement
    String []indice={
    		//Les politiques
            "Ministre de la Construction, de l\'Assainissement et de l\'Urbanisme 15ème gouvernement,né le 14 juin 1963 à Guiglo père de 5 enfants. Il a été Sécrétaire National aux elections du RDR, conseiller ECONOMIQUE et soicial, ex membre de la COSUR(Commision de supervision du Référendum), defévrier à octobre 2000",
            "Premier ministre, Ministre de l\'Economie, des Finances et du Budget du 15ème gouvernement. Il est né le 30 Juin 1943 à Ouellé en CI,du 11 décembre 1993 au 23 décembre 1999, il a été Premier Ministre, chef du Gouvernement et en outre en charge successivement de l'Economie et des Finances puis du plan et du Développement. ",
            "Ministre d'Etat, Ministre de l\'Intérieur et de la Sécurité 15ème gouvernement, né le 08 mars 1965 à Abidjan. En Mars 2003 a été Ministre des NTIC, 2000 PDG de Radio Nostalie Afrique, en 1978  président de la Coopérative Scolaire à l\'école Primaire d'Adjamé...,2001  Président du CNPPCI(Conseil National des Patrons de Presse de Côte d\'Ivoire). Connu aussi sous le nom de ???BACK",
            "Ministre d\'Etat, Ministre des Affaires Étrangères 15ème gouvernement, né le 07 septembre 1957 à Bouaké, du 28décembre 2005-07 avril 2007 il a été Ministre Délégué auprès du Premier Ministre Chargé de l\'Economie et des finances, Du 17 janvier 2008 au 31 décembre 2009, a été président du conseil des ministres de l\'UEMOA.!! Qui est-ce?? je t'ai assez aidé!!",
            "Ministre d\'Etat, Ministre du Plan et du Développement  né le 8 décembre 1962 dans le département de Danané, à l\'ouest de la Côte d\'Ivoire. Docteur d\'État en médecine, après avoir été chargé des Transports (Soro I) et de la Coopération et de l'Intégration africaines (gouvernement Charles Konan Banny I et II). Il est par ailleurs député à l\'Assemblée nationale et conseiller général de Danané.",
            "Ministre d'Etat, Ministre de l\'Emploi, des Affaires Sociales et de la Formation Professionnelle, Né en 1955 à Mankono, dans le nord de la Côte d\'Ivoire, Moussa Dosso est titulaire du diplôme d\'études supérieures comptables et financières (DESCF) du prestigieux Conservatoire National des Arts et Métiers de Paris!! Qui est-ce??",
            "Garde des Sceaux, Ministre de la Justice, des Droits de l\'Homme et des Libertés Publiques, né le 10 Août à Korhogo, en 2012 a été vice président de la CEI (Commission Electorale Indépendante), 2005-2010 Trésorier de la CEI",  
            
             "Athlète ivoirienne spécialiste du sprint, néee le 23 Aout 1987",
            " né le 7 mars 1981 à Abidjan, est un footballeur ivoirien",
            "né le 11 novembre 1942, est un économiste et un homme politique ivoirien",
            " footballeur français, né le 2 janvier 1967 à Abidjan en Côte d\'Ivoire",
            " homme d\'État, président de la République de Côte d\'Ivoire de 1993 à 1999", 
            "née à Abidjan le 14 juin 1973, est une comédienne et humoriste",
            " (née Loukou Akissi Delphine) est une actrice ivoirienne, née à Dimbokro",
            
            
            " Président du Groupe NSIA, composé d'une Holding, de 22 sociétés d'assurances et 02 banques dans 12 pays en Afrique de l'Ouest et Centrale.",
            " ancien footballeur ivoirien né le 1er mai 1961.Milieu de terrain international de l'ASEC Abidjan, après avoir porté les couleurs du Stella Club d\'Adjamé, et capitaine de la sélection nationale lauréate de la Coupe d'Afrique des nations de football 1992 à Dakar, il a évolué aussi trois saisons dans le club français de D2 du FC Sète entre 1986 et 1989.",
            "Une idée Agir et interagir Réunir des femmes et des hommes Réaliser un rêve commun grâce à des actions collectives. Cette ONG à une vision Émuler l'industrie de l'internet et du mobile en Afrique Par Jean-Patrick Ehouman, Président-fondateur. ",
            "La première tablette Ivoirienne éducative dont le promoteur est Thierry N\'DOUFOU.",
            " né le 18 mars 1959 à Gagnoa en Côte d'ivoire, est un réalisateur, producteur et scénariste Ivoirien d'origine burkinabé et ivoirienne. En tant que réalisateur, il s'est démarqué avec les films Laurent et Safi.",
            "( 1956- 30 décembre 2013) est un producteur de musiques africaines et afro-latines de nationalité sénégalaise", 
            " acteur ivoirien né le 12 août 1957 à Abidjan en Côte d'Ivoire. Il réside aux États-Unis2.Il arrive à Paris en 1975, où il entreprend une maîtrise de mathématiques. Il commence le cinéma en 1986 avec Black Mic-Mac de Thomas Gilou pour lequel il obtient le César du meilleur espoir masculin en 1987.",
            "né le 6 août 1981 à Abidjan, est un footballeur international ivoirien qui évolue au poste de milieu offensif. Ce joueur est actuellement sans club.",
            " Artiste charismatique et incontournable de la scène ivoirienne, Kaje?? naît en 1969 à Treichville, l'un des quartiers chauds d'Abidjan, foyer culturel de la Côte d'Ivoire. ",
            " Né le 5 Août 1985 à Oumé en Côte d'Ivoire, Kalou intègre vite la fameuse Académie des Sports d'Abidjan fondée par le français Jean Marc Guillou, et dont sont déjà sortis des joueurs tels qu'Aruna Dindane ",
            " footballeur ivoirien né le 19 mars 1981 à Soukoura Bouaké. Il mesure 1,83 m et pèse 76 kg. Il évolue au poste de défenseur.Il joue en sélection nationale avec son jeune frère Yaya Touré (Manchester City). Son frère Ibrahim Touré est aussi un footballeur professionnel.",
            " né le 1er mai 1956 est un batteur et percussionniste de jazz, originaire de Côte d\'Ivoire. Il est principalement connu pour avoir joué avec Joe Zawinul et le bassiste Jaco Pastorius. Il est également l'un des membres fondateurs du groupe de jazz-fusion Sixun né dans les années 1980 et actuellement toujours en activité, notamment lors de plusieurs dates au Sunset-Sunside à Paris en juin 2010.",
            "né le 13 mai 1983 à Bouaké, est un footballeur international ivoirien qui évolue au poste de milieu relayeur dans le club anglais de Manchester City.En 2009, remporte avec Barcelone un sextuplé inédit dans l\'histoire du football",
            " (né en 1938 à Soubré en Côte d\'Ivoire, mort le 20 mars 2012 1 à Abidjan ) connu également sous le nom de Bottey Zadi Zaourou, est un enseignant universitaire, homme politique et écrivain ivoirien qui a occupé le poste de Ministre de la culture dans le Gouvernement de Daniel Kablan Duncan formé en 1993 sous la présidence d\'Henri Konan Bédié .",
            " est un joueur de football d'origine ivoirienne. Il est né le 14 décembre 1980 à Abidjan en Côté d\'Ivoire. Il joue principalement au poste de milieu défensif et a évolué en Ligue 1 en France, en Premier League en Angleterre, en Pro League belge et désormais en Liga en Espagne. Il mesure 1,80 mètre et connaît largement la scène internationale via l'équipe nationale de Côté d'Ivoire.", 
            
   
            "originaire du nord du pays, est une chanteuse ivoirienne née le 21 mai 1957 à Abidjan, et dont de nombreux textes de ses chansons sont en bambara ou en malinké",
            " Pierre, né le 30 mars 1937, à Tabou, en pays Krou, au sud-ouest de la Côte d\'Ivoire, mort le 30 octobre 2011 à Treichville1, est un homme de théâtre et un musicien-chanteur de Côte d\'Ivoire. Son nom à l\'état civil est Nahounou Digbeu Amédée. Le prénom Pierre lui fut attribué lors de son baptême catholique.",
            "?????? Yorobi internet strategist laureat de ICI 2014",
            "artiste ivoirien Dj appelé Bebi ??????? fils de David Tayoro",
            "dont le nom à l\'état civil est Brigitte Houedji, est une chanteuse de Côte d'Ivoire originaire de Grand-Bassam. Elle a commencé en 1980 avec un orchestre à Grand-Bassam, \"Le Famesol\" finaliste de podium en 1987. Avec cet orchestre elle a accompagné de grands artistes comme François Lougah, Antoinette Konan. C'est en 1996, que sort son premier album appelé \"Ma vie\" ; quatre ans après, soit en 2000, elle réalise son second opus Millenium 2000 Ah les hommes ! et en 2005, elle met sur le marché son troisième album : Missié pardon (Fakaloh). À travers ses compositions, Betika prône l'Amour fraternel, l'amour au sein du couple, l'amour entre les humains. C'est pourquoi les mélomanes ivoiriens l'ont baptisée « L'avocate de l'Amour »2. Elle a aussi joué le rôle de l'infirmière dans Un homme pour deux sœurs et d'une maîtresse de Michel Bohiri dans la série télévisée ivoirienne Ma Famille.",
             "???? Gnahore",
            "Frédéric ????? Bouabré est un artiste ivoirien né le 11 mars 1923 à Zéprégühé dans la région de Daloa et mort le 28 janvier 2014 à Abidjan1. Dessinateur et poète, il est aussi l'inventeur d'une écriture spécifiquement africaine pour sauver de l'oubli la culture du peuple bété.",
            "Chef suprême de la communauté Musulmane de Côte d`Ivoire",
            "Adama Dolo, plus connu sous son nom d'artiste ......., est un acteur, humoriste et homme de théâtre de Côte d'Ivoire. Il joue également dans Ma famille serie televise en cote d'ivoire. Il etait candidat à l\'élection présidentielle de 2010.",
            "C'est est un chanteur d'ivoirien, auto-proclamé le roi du Zouglou .",
            "Fille ainée de Boni Gnahoré, maître percussionniste de la Compagnie Ki Yi M'Bock d'Abidjan dirigée par Werewere Liking, elle quitte l'école à 12 ans pour rejoindre la compagnie d'artistes de son père et y apprend le théâtre, la danse, la musique et le chant. Elle y rencontre aussi en 1996 le guitariste français Colin Laroche de Féline avec lequel elle se marie.",
            "de son véritable nom Stéphane Hamidou Doukouré, est un artiste chanteur ivoirien, né le 22 mai 1974 à Yamoussoukro et mort le 12 octobre 2006 à Ouagadougou au Burkina Faso. Créateur auto proclamé du « décalé-coupé » (Coupé-Décalé), un rythme urbain de la Côte d'Ivoire, il est décédé le 12 octobre 2006 à Ouagadougou au Burkina Faso d'une pathologie pulmonaire chronique1.",
            "Emma  est une actrice ivoirienne, née le 17 avril 1986 à Abidjan1. En 2011, elle remporte de nombreuses récompenses grâce à son rôle principal dans le film Le Mec Idéal, dont un « Étalon de bronze » au FESPACO et un Coq d'or pour meilleure actrice. Elle devient la première Ivoirienne à être désignée « meilleure actrice » par ce prix.",
            "Pierre est un architecte libano-ivoirien né le 21 août 1943, à Dabou, dans le sud de la Côte d'Ivoire.Bien que ses parents - libanais d'origine - résident en Cote d'Ivoire depuis 1935 ; il poursuit toute sa scolarité au Liban, en pension dans une école catholique, avant de partir en école d'architecture en Belgique dont il sort diplômé de l'école Saint-Luc de Tournai en 1965."
            };
    
    /**
     * Site entry for each question, read by index like the other arrays and handed to the Question
     * unchanged. It has 44 entries against 43 photos; the loop stops at photos.length, so
     * initialisation never reads the last one.
     */
    String []site={
    		"www.construction.gouv.ci",
    		"www.gouv.ci","www.gouv.ci","www.diplomatie.gouv.ci","www.plan.gouv.ci",
    		"www.formation.gouv.ci","www.justice.gouv.ci","www.google.ci/search?q=",
    		"www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=",
    		"www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=",
    		"www.akendewa.org","www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=",
    		"www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=",
    		"www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=",
    		"www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=",
    		"www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=",
    		"www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q=",
    		"www.google.ci/search?q=","www.google.ci/search?q=","www.google.ci/search?q="
    };

    /**
     * Package-private, so only classes in this package can create the bank. The list is complete
     * once the constructor returns, so getListquest can be called straight away; if any array is
     * shorter than photos, the constructor throws and no object is produced.
     */
    Contenu(Context cxt)
    {
        this.context=cxt;
        initialisation();
    }

    /**
     * Creates one Question for each index i from 0 to photos.length - 1, pulls libel[i], indice[i]
     * and site[i] for that same i, and appends it to listquest. It does not clear the list first,
     * so a second call appends a second copy of every question after the first set, with ids
     * starting again at 0.
     */
    public void initialisation()
    { 
        // The bound comes from photos only. The other three arrays are indexed with the same i and
        // are never checked, so each needs at least photos.length entries.
        for(int i=0;i<photos.length;i++)
        {
            // A new object each pass is required; reusing one Question would fill the list with 43
            // references to the same object, all showing the values of the last photo.
            question=new Question();

            // The id is the loop index. On the first run, listquest.get(k) therefore has id k, and
            // the ids run from 0 to 42 with the current data.
            question.setOid(i);
            question.setOlib(libel[i]);
            // The next call forms the answer by cutting off the first two characters and the last
            // four. For example, a name like a1abc.jpg (9 characters) gives substring(2, 5), which
            // is abc. The answer keeps the file name's letter case, and nothing else in this loop
            // changes it.
            question.setOphoto(photos[i]);
            //a1 doit etre enlevée ds la requette
            question.setOreponse(photos[i].substring(2,photos[i].length()-4));
            
            // Every question starts with verou set to 0; this class never sets any other value for
            // it.
            question.setVerou(0);
            // Logs each hint at debug level with the index as the tag, so the fourth question is
            // logged under tag 3. A null indice entry would make toString throw here, before the
            // question is added.
            Log.d(""+i, indice[i].toString()); 
            // Hint and site are taken from the same index i as the photo, so moving an entry in
            // one array without moving it in the others pairs it with a different photo.
            question.setIndice(indice[i]);
            question.setSite(site[i]);
            // Appended only after every field is set, so the list order follows the photo array
            // exactly.
            listquest.add(question);
        }
    }

    /**
     * Returns the internal ArrayList itself, not a copy, so any change a caller makes to it, such
     * as removing or reordering items, also changes this object's list and what later calls
     * return.
     */
    public ArrayList<Question> getListquest() {
    // These four debug logs let the parallel arrays be compared at run time. With the current data
    // they report 43 labels, 43 photos, 43 hints and 44 sites, and they run again on every call,
    // not just once.
    Log.d("taille libel", ""+libel.length);	
    Log.d("taille photo", ""+photos.length);	
    Log.d("taille indice", ""+indice.length);	
    Log.d("taille site", ""+site.length);	
    	return listquest;
    }
    
}
