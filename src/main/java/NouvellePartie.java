import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/* Cette classe construit la deuxieme fenetre de notre jeu. C'est le choix des regles de la partie */

class NouvellePartie implements ActionListener,ItemListener {

	// les fenetres


	private JFrame            fenetre  =    new  JFrame             ("Créer une nouvelle partie");
	
	// les couleurs

	private final Color bleu = new Color(52,64,100);
	private final Color bleu_fonce = new Color(38,47,74);

	// nombre de joueurs - mode de jeu et lancés relancés

	GestionSouris EvenementsSouris;

	/**
	 * All player-indexed arrays here start at 1 and slot 0 is never filled, so each is sized
	 * nb_joueurs+1; one player gives a length of 2.
	 */
	int            nb_joueurs     =    1  ;
	/**
	 * Holds the column count, 1 or 3, and decides whether grilles1 or grilles3 goes to Partie; the
	 * other array is null once the mode has been switched.
	 */
	int            mode_de_jeu    =    1  ;
	Grille3[]      grilles3                ;
	Grille1[]      grilles1                ;
	Profil[]       profils                 ;
	boolean        relance        =    true   ;

	// Organisation du panneau principal de la nouvelle partie et deux sous panneaux

	private JLabel          labelNbJoueurs   =    new  JLabel        ("Nombre de joueurs :" )                          ;
	private JLabel          labelModeDeJeu   =    new  JLabel        ("Mode de jeu :"       )                          ;
	private JLabel          labelRelance     =    new  JLabel        ("Relancer les dés :"  )                          ;
	private JLabel          labelOptions     =    new  JLabel        ("Configuration de la partie")                   ;
	private JLabel          labelJoueurs     =    new  JLabel        ("Configuration des joueurs");

	/**
	 * These entries are parsed back as numbers in itemStateChanged, so they must stay plain digits
	 * from 1 to 6, one per player button.
	 */
	private JComboBox    choixJoueurs   =    new  JComboBox     (new String[]{"1","2","3","4","5","6"});
	/**
	 * itemStateChanged compares the selection with the exact text "1 colonne"; any other entry
	 * counts as the three-column mode.
	 */
	private JComboBox    choixDeMode    =    new  JComboBox     (new String[]{"1 colonne","3 colonnes"});
	private JCheckBox      choixRelance   =    new  JCheckBox     (); 

	/**
	 * Seven slots so that buttons are addressed directly by player number 1 to 6.
	 */
	JButton[]       boutonsJoueurs =    new  JButton[7]    ;

	private JPanel          labelsOptions          =    new  JPanel        ();
	private JPanel          boutonsOptions        =    new  JPanel        ();
	private JPanel          options                   =    new  JPanel        ();
	private JPanel          configurationPartie    =    new  JPanel        ();
	private JPanel          lesJoueurs                =    new  JPanel        ();
	private JPanel          configurationJoueurs   =    new  JPanel        ();
	private JPanel          troisJoueursA             =    new  JPanel        ();
	private JPanel          troisJoueursB             =    new  JPanel        ();
	private JButton         lancerPartie           =    new  JButton       ("Démarrer");
	private JPanel          boutonLancer           =    new  JPanel        ();

	/**
	 * Closing this window ends the whole program, not just this window.
	 */
	WindowAdapter          adaptateur                =  new WindowAdapter (){public void windowClosing(WindowEvent evt){System.exit (0)  ; }};

	// Les bordures

	Border                 bordureVide               =  BorderFactory.createEmptyBorder (2,3,2,3);
	Border bordurePleine  =  BorderFactory.createLineBorder  (Color.black  ,  1)           ;
	CompoundBorder bordure             =  BorderFactory.createCompoundBorder ( bordurePleine,bordureVide)              ;

	private JPanel nouvellePartie  = new JPanel () ;

	/**
	 * Constructeur  de la classe NouvellePartie (second fenetre du jeu).
	 *
	 * @param  EvenementsSouris     Les gestionnaires d'evenements
	 */
	NouvellePartie(GestionSouris EvenementsSouris) {

		this.EvenementsSouris = EvenementsSouris;

		choixOptions()    ;
		choixJoueurs()    ;
		demarrerPartie () ;

		afficherFenetre()      ;

	}

	/**
	 * La methode choixOptions origanise les caracteristiques de jeu (nombre de joueurs +  relances)
	 */

	/* parametrage general des panneaux*/

	private void choixOptions() {

		labelsOptions.setLayout(new GridLayout(0,1));
		boutonsOptions.setLayout(new GridLayout(0,1));
		options.setLayout(new BorderLayout());
		configurationPartie.setLayout(new BorderLayout(2,5));

		labelOptions.setAlignmentX(Component.CENTER_ALIGNMENT);
		labelOptions.setBorder(bordure);
		labelOptions.setBackground(bleu_fonce);
		labelOptions.setOpaque(true);
		labelOptions.setHorizontalAlignment(JLabel.CENTER);

		labelNbJoueurs.setForeground(Color.white);
		labelModeDeJeu.setForeground(Color.white);
		labelRelance.setForeground(Color.white);
		labelOptions.setForeground(Color.white);

		labelsOptions.setBackground(bleu);
		boutonsOptions.setBackground(bleu);
		options.setBackground(bleu);
		configurationPartie.setBackground(bleu);

		labelsOptions.add(labelNbJoueurs);
		labelsOptions.add(labelModeDeJeu);
		labelsOptions.add(labelRelance);

		boutonsOptions.add(choixJoueurs);
		boutonsOptions.add(choixDeMode);
		boutonsOptions.add(choixRelance);

		options.add(labelsOptions,BorderLayout.CENTER);
		options.add(boutonsOptions,BorderLayout.AFTER_LINE_ENDS) ;

		configurationPartie.add(labelOptions,BorderLayout.NORTH);
		configurationPartie.add(options,BorderLayout.CENTER);

		/* pour les boutons, on ecoute */

		choixJoueurs.addItemListener(this);
		choixDeMode.addItemListener(this);
		choixRelance.addItemListener(this);

		choixRelance.setSelected(true);  // check-box selectionnee
		choixJoueurs.setBackground(bleu); // couleur des menus deroulants
		choixDeMode.setBackground(bleu);
		choixRelance.setBackground(bleu);
		choixJoueurs.setForeground(Color.white);
		choixDeMode.setForeground(Color.white);
		choixRelance.setForeground(Color.white);
		choixRelance.setBorderPainted(false);

		/* creer un joueur et une grille joueur */

		grilles1 = new Grille1[2]            ;
		grilles1[1] = new Grille1()          ;
		profils = new Profil[2]              ;
		profils[1] = new Profil(1)           ;

	} // fin de choixOptions ()

	/**
	 * La methode choixJoueurs construit les informations sur les joueurs
	 */

	private void choixJoueurs() {

		configurationJoueurs.setLayout(new BorderLayout(2,5));
		lesJoueurs.setLayout(new GridLayout(1,2));
		troisJoueursA.setLayout(new GridLayout(0,1));
		troisJoueursB.setLayout(new GridLayout(0,1));

		labelJoueurs.setAlignmentX(Component.CENTER_ALIGNMENT);
		labelJoueurs.setForeground(Color.white);
		labelJoueurs.setBorder(bordure);
		labelJoueurs.setBackground(bleu_fonce);
		labelJoueurs.setHorizontalAlignment(JLabel.CENTER);
		labelJoueurs.setOpaque(true);
		configurationJoueurs.setBackground(bleu);

		/* en deux blocs de trois joueurs ,  on construit six boutons */

		for (int indice=1;indice<=6;indice++) {

			boutonsJoueurs[indice] = new JButton("Joueur " + indice);
			boutonsJoueurs[indice].setBackground(bleu);
			// The action command carries the player number, which actionPerformed parses to index
			// profils.
			boutonsJoueurs[indice].setActionCommand(Integer.toString(indice));
			boutonsJoueurs[indice].setForeground(Color.white);
			boutonsJoueurs[indice].setEnabled(false);
			boutonsJoueurs[indice].addActionListener(this);
			boutonsJoueurs[indice].addMouseListener(EvenementsSouris);
		}
		// Only player 1 is enabled at first, matching nb_joueurs = 1.
		boutonsJoueurs[1].setEnabled(true);

		// Odd numbers go in the left column and even numbers in the right, so rows read 1-2, 3-4,
		// 5-6.
		for (int indice =1;indice<=5;indice+=2) {
			troisJoueursA.add(boutonsJoueurs[indice]);
			troisJoueursB.add(boutonsJoueurs[indice+1]);
		}

		lesJoueurs.add(troisJoueursA);
		lesJoueurs.add(troisJoueursB);
		configurationJoueurs.add(labelJoueurs,BorderLayout.NORTH);
		configurationJoueurs.add(lesJoueurs,BorderLayout.CENTER);
	}

	/**
	 * La methode demarrerPartie affiche le bouton "demarrer"
	 */

	private void demarrerPartie() {

		boutonLancer.setLayout(new FlowLayout());
		boutonLancer.setBackground(bleu);
		lancerPartie.setForeground(Color.white);
		lancerPartie.setBackground(bleu);
		lancerPartie.addMouseListener(EvenementsSouris);
		lancerPartie.setAlignmentX(Component.CENTER_ALIGNMENT);
		lancerPartie.addActionListener(this);
		boutonLancer.add(lancerPartie);
	}

	/**
	 * La methode afficherFenetre affiche la fenetre
	 */

	private void afficherFenetre() {

		nouvellePartie.setLayout(new BoxLayout (nouvellePartie,BoxLayout.Y_AXIS));
		nouvellePartie.add(configurationPartie);
		nouvellePartie.add(Box.createVerticalStrut(10));
		nouvellePartie.add(configurationJoueurs);
		nouvellePartie.add(boutonLancer);
		nouvellePartie.setBackground(bleu);
		nouvellePartie.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

		fenetre.setContentPane (nouvellePartie) ;
		fenetre.addWindowListener(adaptateur)  ;
		fenetre.setLocation(100,100)     ;
		fenetre.setResizable(false)      ;
		fenetre.pack ()                  ;
		fenetre.show ()                  ;
	}

	/**
	 * La methode actionPerformed determine les actions associees aux boutons
	 * @param   les evenements
	 */

	public void actionPerformed(ActionEvent evt) {

		// Only the start button and the six player buttons report here; any other source is
		// treated as a player button.
		if (evt.getSource() == lancerPartie) {

			/* lancement + creation d une partie selon le mode */

			if (mode_de_jeu == 1) {
				new LancerPartie (new Partie(nb_joueurs,relance,grilles1,profils,mode_de_jeu),EvenementsSouris);
				fenetre.dispose ();
			} else {
				new LancerPartie (new Partie(nb_joueurs,relance,grilles3,profils,mode_de_jeu),EvenementsSouris);
				fenetre.dispose ();
			}

		} else {

			/* lancement du choix / creation d'un profil joueur */

			int numeroJoueur = Integer.parseInt(evt.getActionCommand());
			// Only enabled buttons can fire, and they are numbered at most nb_joueurs, so the
			// index stays inside profils.
			new GestionProfil (this,profils[numeroJoueur],numeroJoueur,EvenementsSouris);
		}
	}

	/**
	 * La methode itemStateChanged determine les actions associees aux menus
	 *
	 * @param    les evenements
	 * @return  rien
	 */ 

	public void itemStateChanged (ItemEvent evt){

		/* si le nombre de joueurs change */

		if (evt.getSource() == choixJoueurs) {

			/* on recree un tableau de grilles */

			nb_joueurs = Integer.parseInt((String) choixJoueurs.getSelectedItem());

			// A combo box reports both the deselected and the selected item, so this block runs
			// twice per change; it rebuilds the same arrays each time. Every grid is replaced by a
			// fresh one, whatever mode is active.
			if (choixDeMode.getSelectedItem().equals("1 colonne")) {

				// creation de nouvelles grilles d'apres le selecteur

				grilles1 = new Grille1 [nb_joueurs+1]                           ;
				for (int indice = 1;indice<=nb_joueurs; indice++)     {  grilles1[indice] = new Grille1() ; }

			} else {

				grilles3 = new Grille3 [nb_joueurs+1]                           ;
				for (int indice = 1;indice<=nb_joueurs; indice++)     { grilles3[indice] = new Grille3()  ; }
			}

			// les profils deja configures sont gardes, les nouveaux joueurs recoivent un profil neuf

			profils        = Arrays.copyOf(profils, nb_joueurs+1)      ;
			// copyOf pads with null when growing and drops trailing profiles when shrinking; only
			// null slots get a new Profil, so going from 2 to 4 players keeps profiles 1-2 and
			// creates 3-4.
			for (int indice = 1;indice<=nb_joueurs; indice++)    {
				if (profils[indice] == null) profils[indice] = new Profil(indice) ;
				boutonsJoueurs[indice].setEnabled(true)         ;
			}




			// on active /desactive bien les boutons "joueurs"

			for (int indice=nb_joueurs+1;indice<=6;indice++) {
				// Buttons past the player count are disabled and their label is reset.
				boutonsJoueurs[indice].setEnabled(false);
				boutonsJoueurs[indice].setText("joueur " + indice);
			}
		}

		/* si le mode de jeu change, on recree un tableau de grille */

		if (evt.getSource() == choixDeMode) {

			// la creation de grilles est adaptee

			if (choixDeMode.getSelectedItem().equals("1 colonne")) {

				// Switching mode drops the other array and builds fresh grids for the current
				// nb_joueurs, so earlier grid contents are lost.
				mode_de_jeu=1;
				grilles1 = new Grille1 [nb_joueurs+1];
				grilles3 = null;
				for (int indice = 1;indice<=nb_joueurs;indice++)    { grilles1[indice] = new Grille1();   }

			} else {

				mode_de_jeu=3;
				grilles3 = new Grille3 [nb_joueurs+1];
				grilles1 = null;

				for (int indice = 1;indice<=nb_joueurs;indice++)    { grilles3[indice] = new Grille3();}
			}
		}

		/* toggle de la relance des dés */

		if (evt.getSource() == choixRelance) {
			if (choixRelance.isSelected()) {
				relance = true;
			} else {
				relance = false;
			}
		}

	} // fin de itemStateChanged ()


} // fin de la classe NouvellePartie
